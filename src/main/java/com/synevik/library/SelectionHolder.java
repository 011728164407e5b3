/*
 * Mutable holder with one public raw Set, which stays null until a caller assigns it.
 */
package com.synevik.library;

import java.util.Set;

public final class SelectionHolder {
    public Set items;
}
