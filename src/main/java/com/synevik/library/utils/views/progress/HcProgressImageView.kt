package com.synevik.library.utils.views.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.synevik.library.ThemeController

/** An icon with a progress ring over it while loading; a click while loading is reported when cancellable. */
class HcProgressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ThemeController.ThemeListener {

    /**
     * Picks the text colour in applyTheme, so set it before the theme is applied.
     */
    var author = false
    /**
     * Defaults to true, so unless turned off, a click while loading is passed on.
     */
    private var cancellable = true
    private var loading = false
    private var loadingClickListener: (() -> Unit)? = null
    private val image = ImageView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        visibility = View.GONE
    }

    init {
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Added after the image, so the bar is drawn over it.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The icon's click starts the action when idle and cancels it while loading (if cancellable).
        image.setOnClickListener { if (!loading || cancellable) loadingClickListener?.invoke() }
    }

    fun setImageResource(resId: Int) = image.setImageResource(resId)

    fun setCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // Hiding keeps the progress value, so the next setLoading(true) shows the old value until
        // setProgress runs.
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** progress from 0 to 1. */
    fun setProgress(progress: Float) {
        // E.g. 0.456 gives 45, truncated. ProgressBar clamps values outside 0..100.
        progressBar.progress = (progress * 100).toInt()
    }

    fun setOnLoadingClickListener(listener: () -> Unit) {
        loadingClickListener = listener
    }

    override fun applyTheme(themeController: ThemeController) {
        image.setColorFilter(themeController.getTextColor(author))
    }
}
