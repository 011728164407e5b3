/*
 * An empty final class: it declares no members and cannot be subclassed.
 */
package com.synevik.library;

public final class Holder {
}
