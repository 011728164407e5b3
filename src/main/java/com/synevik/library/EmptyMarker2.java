/*
 * A final class with an empty body that holds no data at all.
 */
package com.synevik.library;

public final class EmptyMarker2 {
}
