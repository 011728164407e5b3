/*
 * Declares an empty final type; it has no members and holds nothing.
 */
package com.synevik.library;

public final class PlaceholderTwo3 {}
