/*
 * Final class declared with an empty body and no members.
 */
package com.synevik.library;

public final class ReservedMarker4 {}
