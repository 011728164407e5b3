package com.synevik.library;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Something whose shape appearance can be set.
 */
public interface ShapeAppearanceListener {

    /**
     * Sets the shape appearance to use.
     */
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
