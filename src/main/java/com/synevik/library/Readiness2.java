package com.synevik.library;

/**
 * Single-method contract. Implementations report readiness through isReady.
 */
public interface Readiness2 {

  /**
   * Returns whether the object is ready.
   */
  boolean isReady();
}
