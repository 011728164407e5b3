package com.synevik.library.utils.image.coil.target

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import coil.target.ImageViewTarget

/** Shows the loaded image in the view and sizes the view's height to the image's aspect ratio. */
class ResizeTarget(view: ImageView) : ImageViewTarget(view) {
    override fun onSuccess(result: Drawable) {
        val w = result.intrinsicWidth
        val h = result.intrinsicHeight
        // Skipped before layout (width 0) and for drawables without an intrinsic size (-1).
        if (w > 0 && h > 0 && view.width > 0) {
            // E.g. a 1080 px wide view and a 400×300 image give a height of 810.
            view.layoutParams = view.layoutParams?.apply { height = view.width * h / w }
                ?: ViewGroup.LayoutParams(view.width, view.width * h / w)
        }
        super.onSuccess(result)
    }
}
