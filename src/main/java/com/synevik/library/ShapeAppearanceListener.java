package com.synevik.library;

import androidx.annotation.NonNull;

/**
 * Something whose shape appearance can be set.
 */
public interface ShapeAppearanceListener {

    /**
     * Sets the shape appearance to use.
     */
    void setShapeAppearanceModel(@NonNull ShapeAppearance shapeAppearanceModel);
}
