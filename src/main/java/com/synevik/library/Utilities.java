/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.synevik.library;

public final class Utilities {}
