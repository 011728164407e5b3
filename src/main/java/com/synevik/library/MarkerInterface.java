/*
 * Interface with no methods, so implementing it adds only a type.
 */
package com.synevik.library;

public interface MarkerInterface {
}
