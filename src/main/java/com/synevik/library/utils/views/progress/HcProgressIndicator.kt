package com.synevik.library.utils.views.progress

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Material's circular progress indicator, spinning while loading. */
class HcProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val indicator = CircularProgressIndicator(context).apply { isIndeterminate = true }

    init {
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show() = indicator.show()

    fun hide() = indicator.hide()

    fun startLoading() {
        // Set again before showing, so the indicator spins even if something switched it to
        // determinate.
        indicator.isIndeterminate = true
        indicator.show()
    }

    fun stopLoading() = indicator.hide()

    /**
     * In indeterminate mode the given colours take turns through the animation.
     */
    fun setIndicatorColor(vararg colors: Int) = indicator.setIndicatorColor(*colors)
}
