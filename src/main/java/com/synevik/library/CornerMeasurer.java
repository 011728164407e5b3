package com.synevik.library;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/** A measurer of corner size. */
public interface CornerMeasurer {

  /** Gets the size of the corner for the given bounds. */
  float measure(@NonNull RectF bounds);
}
