/*
 * Defines an abstract, parcelable base whose resource hooks do nothing by default: the drawable
 * and tint getters return null, getFormattedText returns the given text unchanged, and
 * prepareResources is empty. Subclasses override only the hooks they need and must supply the
 * Parcelable methods.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ThemedResourceProvider implements Parcelable {
  @Nullable
  public Drawable getBadgeDrawable(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag) {
    return null;
  }
  
  @Nullable
  public Drawable getIconDrawable(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag) {
    return null;
  }
  
  @Nullable
  public CharSequence getFormattedText(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag, @Nullable CharSequence text) {
    // Passing the input through means callers keep their original text, including null, unless a
    // subclass replaces it.
    return text;
  }
  
  @Nullable
  public Drawable getOverlayDrawable(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag) {
    return null;
  }
  
  @Nullable
  public Drawable getSelectorDrawable(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag) {
    return null;
  }
  
  @Nullable
  public ColorStateList getTintList(@NonNull Context context, int first, int second, int third, boolean firstFlag, boolean secondFlag) {
    return null;
  }
  
  public void prepareResources(@NonNull Context context) {}
}
