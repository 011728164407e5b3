/*
 * Empty final class; it declares nothing and has only the implicit constructor.
 */
package com.synevik.library;

public final class ReservedMarker {}
