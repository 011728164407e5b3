/*
 * Declares an interface with no methods, so it serves only as a type tag.
 */
package com.synevik.library;

public interface BaseMarker {};
