/*
 * Holds two int constants whose values differ by exactly one.
 */
package com.synevik.library;

public final class DrawableIds2 {
  public static final int firstResId = 2131231229;

  public static final int secondResId = 2131231230;
}
