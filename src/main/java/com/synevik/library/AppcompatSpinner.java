/*
 * Declares an empty, final class with no members beyond the implicit default constructor.
 */
package com.synevik.library;

public final class AppcompatSpinner {}
