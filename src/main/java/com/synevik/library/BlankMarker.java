/*
 * Empty final class with no members; it only provides a type.
 */
package com.synevik.library;

public final class BlankMarker {}
