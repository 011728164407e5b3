/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.synevik.library;

public final class PlaceholderOne4 {
}
