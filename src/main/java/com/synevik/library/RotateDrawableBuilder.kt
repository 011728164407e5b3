/*
 * Builds a RotateDrawable around the drawable held by the DrawableBuilder base, with chainable
 * setters for the start and end angles and the pivot. By default it rotates through a full turn,
 * from 0 to 360 degrees, with both pivots at 0.5.
 */
package com.synevik.library

import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable

internal class RotateDrawableBuilder : DrawableBuilder<RotateDrawableBuilder>() {

    private var fromDegrees = 0f
    private var pivotX = .5f
    private var pivotY = .5f
    private var toDegrees = 360f

    /**
     * Each setter returns this, so calls can be chained before build.
     */
    fun setFromDegrees(fromDegrees: Float) = apply {
        this.fromDegrees = fromDegrees
    }

    fun setPivotX(pivotX: Float) = apply {
        this.pivotX = pivotX
    }

    fun setPivotY(pivotY: Float) = apply {
        this.pivotY = pivotY
    }

    fun setToDegrees(toDegrees: Float) = apply {
        this.toDegrees = toDegrees
    }

    override fun build(): Drawable {
        val rotateDrawable = RotateDrawable()
        // If getDrawable yields null, an empty RotateDrawable is returned, with no angles or
        // pivots applied.
        getDrawable()?.let {
            setDrawable(rotateDrawable, it)

            setPivotX(rotateDrawable, pivotX)
            setPivotY(rotateDrawable, pivotY)

            setFromDegrees(rotateDrawable, fromDegrees)
            setToDegrees(rotateDrawable, toDegrees)
        }
        return rotateDrawable
    }
}
