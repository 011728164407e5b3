/*
 * Empty interface with no methods, so implementers have nothing to provide.
 */
package com.synevik.library;

public interface MarkerInterfaceAlpha {
}
