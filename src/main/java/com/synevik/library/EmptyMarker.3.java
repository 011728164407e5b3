/*
 * Declares an empty final class with no members.
 */
package com.synevik.library;

public final class EmptyMarker {
}
