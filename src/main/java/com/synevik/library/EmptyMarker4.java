/*
 * Declares a final, empty class with no members of its own.
 */
package com.synevik.library;

public final class EmptyMarker4 {
}
