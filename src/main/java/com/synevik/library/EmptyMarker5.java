/*
 * A final class without members, so its instances carry no state.
 */
package com.synevik.library;

public final class EmptyMarker5 {
}
