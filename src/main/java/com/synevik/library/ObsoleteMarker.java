/*
 * Declares a deprecated interface with no members, so implementing it requires nothing.
 */
package com.synevik.library;

@Deprecated
public interface ObsoleteMarker {
}
