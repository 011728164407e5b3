/*
 * Deprecated generic interface with no methods, whose type parameter must be a Throwable subtype.
 */
package com.synevik.library;

@Deprecated
public interface ThrowableMarker<T extends Throwable> {
}
