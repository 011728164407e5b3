/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.synevik.library;

public final class EmptyMarker6 {}
