/*
 * Holds the five views of layout image_preview, each looked up once with !!, so a missing id
 * throws while the binding is built.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout

/** Binds image_preview: the swipe-to-close frame over a dark background, the photo, and the back and save buttons. */
class ImagePreviewBinding private constructor(private val rootView: View) : ViewBinding {
    val background: View = rootView.findViewById<View>(R.id.background)!!
    val swipeLayout: SwipeBackLayout = rootView.findViewById<SwipeBackLayout>(R.id.swipeLayout)!!
    val photoView: ImageView = rootView.findViewById<ImageView>(R.id.photoView)!!
    val backButton: View = rootView.findViewById<View>(R.id.backButton)!!
    val saveButton: View = rootView.findViewById<View>(R.id.saveButton)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent, so the root's layout parameters are not set from one until it
         * is added to a container.
         */
        fun inflate(inflater: LayoutInflater) = ImagePreviewBinding(inflater.inflate(R.layout.image_preview, null, false))
    }
}
