package com.synevik.library

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** Stacks drawables into one LayerDrawable, the first added at the bottom. */
class LayerListBuilder {
    private val layers = mutableListOf<Drawable>()

    fun add(drawable: Drawable) = apply { layers.add(drawable) }

    /**
     * Layers are copied into a new array here, so drawables added later do not change one already
     * built.
     */
    fun build(): Drawable = LayerDrawable(layers.toTypedArray())
}
