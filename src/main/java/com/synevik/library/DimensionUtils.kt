/*
 * Resolves a dimension resource id to whole pixels through the context's resources.
 */
package com.synevik.library

import android.content.Context
import androidx.annotation.DimenRes

/** Dimension resources in pixels. */
object DimensionUtils {
    fun getDimenPixelSize(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
}
