/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.synevik.library;

public final class PlaceholderEntry {
}
