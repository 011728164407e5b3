/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.synevik.library;

public final class PlaceholderTwo {}
