package com.synevik.library.utils.views.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A layout that expands to its content's height and collapses to nothing, animated; the update
 * listener hears the expansion fraction (0 collapsed .. 1 expanded) as it changes.
 */
open class HcExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, expanded: Boolean)
    }

    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private var updateListener: OnExpansionUpdateListener? = null

    val isExpanded: Boolean
        get() = fraction == 1f

    init {
        // Starts collapsed at fraction 0, taking no space.
        visibility = View.GONE
    }

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        updateListener = listener
    }

    /** Expands; onExpanded runs once the layout is expanded (at once when it already is). */
    fun expand(onExpanded: () -> Unit = {}) = animateTo(1f, onExpanded)

    fun collapse() = animateTo(0f) {}

    private fun animateTo(target: Float, onEnd: () -> Unit) {
        // A running animation is stopped first. The new one starts from wherever the fraction
        // stopped, so reversing mid-way has no jump.
        animator?.cancel()
        if (fraction == target) {
            // Already at the target, the callback runs at once and the listener hears nothing.
            onEnd()
            return
        }
        // Made visible before the first frame, so an expand from 0 is laid out from its start.
        visibility = View.VISIBLE
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = 200
            addUpdateListener { setFraction(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var cancelled = false
                // onAnimationEnd is called after a cancel too. The flag keeps a cancelled
                // animation from snapping to its target or running its callback.
                override fun onAnimationCancel(animation: android.animation.Animator) { cancelled = true }
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (cancelled) return
                    setFraction(target)
                    onEnd()
                }
            })
            start()
        }
    }

    private fun setFraction(value: Float) {
        fraction = value
        // GONE at 0, so a collapsed layout takes no space and no touches.
        visibility = if (value == 0f) View.GONE else View.VISIBLE
        requestLayout()
        updateListener?.onExpansionUpdate(value, value == 1f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. content 300 px tall at fraction 0.5 measures 150; at 1 the full height is kept.
        if (fraction < 1f) setMeasuredDimension(measuredWidth, (measuredHeight * fraction).toInt())
    }
}
