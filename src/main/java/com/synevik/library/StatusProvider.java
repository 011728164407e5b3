/*
 * Two boolean checks, enabled and available, that implementers must answer.
 */
package com.synevik.library;

public interface StatusProvider {
  boolean isEnabled();

  boolean isAvailable();
}
