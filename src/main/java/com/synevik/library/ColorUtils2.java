/*
 * Declares an empty final class that has no fields or methods.
 */
package com.synevik.library;

public final class ColorUtils2 {
}
