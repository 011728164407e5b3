/*
 * Exposes a drawable's alpha as an Integer Property so animation code can drive it through the
 * shared ALPHA instance; get and set go straight to the drawable.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * Integer property that reads and writes the alpha of a {@link android.graphics.drawable.Drawable}.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

  /**
   * The only instance; the private constructor prevents others.
   */
  public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

  private final WeakHashMap<Drawable, Integer> alphaByDrawable = new WeakHashMap<Drawable, Integer>();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Nullable
  @Override
  public Integer get(@NonNull final Drawable drawable) {
    return drawable.getAlpha();
  }

  /**
   * The Integer is unboxed here, so a null alpha throws.
   */
  @Override
  public void set(@NonNull final Drawable drawable, @NonNull final Integer alpha) {
    drawable.setAlpha(alpha);
  }
}
