/*
 * Exposes one shared INSTANCE; the private constructor stops outside instantiation.
 */
package com.synevik.library;

public final class PlaceholderSingleton {
  public static final PlaceholderSingleton INSTANCE = new PlaceholderSingleton();

  private PlaceholderSingleton() {}
}
