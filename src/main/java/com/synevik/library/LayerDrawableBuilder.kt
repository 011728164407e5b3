/*
 * Collects drawables as layers and turns them into one LayerDrawable in build(). Each added
 * drawable is wrapped in a LayerItem that holds its insets and gravity. build() walks the list in
 * insertion order, so a layer's list index becomes both its layer index and its id. Padding values
 * are kept on the builder and applied once, after all layers.
 */
package com.synevik.library

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.RequiresApi

class LayerDrawableBuilder {
    private val layers = ArrayList<LayerItem>()
    @RequiresApi(21)
    private var paddingMode = LayerDrawable.PADDING_MODE_NEST
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    private var paddingStart = 0
    private var paddingEnd = 0

    fun addLayer(drawable: Drawable): LayerDrawableBuilder {
        layers.add(LayerItem(drawable))
        return this
    }

    fun build(): LayerDrawable {
        val layerDrawable = LayerDrawable(layers.map { it.drawable }.toTypedArray())
        for (index in 0 until layers.size) {
            val item = layers[index]
            layerDrawable.setLayerInset(index, item.insetLeft, item.insetTop, item.insetRight, item.insetBottom)
            // Int.MIN_VALUE in insetStart or insetEnd marks the value as unset; relative insets
            // are applied only if at least one of them was given.
            if (item.insetStart != Int.MIN_VALUE || item.insetEnd != Int.MIN_VALUE) {
                layerDrawable.setLayerInsetRelative(index, item.insetStart, item.insetTop, item.insetEnd, item.insetBottom)
            }
            // Ids equal indices, so the third layer added gets id 2.
            layerDrawable.setId(index, index)
            layerDrawable.setLayerGravity(index, item.gravity)
            layerDrawable.setLayerInsetStart(index, item.insetStart)
            layerDrawable.setLayerInsetEnd(index, item.insetEnd)
        }
        layerDrawable.setPaddingMode(paddingMode)
        layerDrawable.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        if (paddingStart != Int.MIN_VALUE || paddingEnd != Int.MIN_VALUE) {
            layerDrawable.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        return layerDrawable
    }

    /**
     * Per-layer settings: every inset starts at 0 except start and end, which start at
     * Int.MIN_VALUE.
     */
    class LayerItem(var drawable: Drawable) {
        var gravity = 0
        var layerId = -1
        var layerIndex = -1
        var insetBottom = 0
        var insetEnd = Int.MIN_VALUE
        var insetLeft = 0
        var insetRight = 0
        var insetStart = Int.MIN_VALUE
        var insetTop = 0
    }

    companion object
}
