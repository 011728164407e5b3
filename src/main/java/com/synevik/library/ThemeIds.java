/*
 * Holds one int constant that other code can read at compile time.
 */
package com.synevik.library;

public final class ThemeIds {
  public static final int themeResId = 2131755008;
}
