package com.synevik.library

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint

/**
 * An animated ring drawn around a point (a status indicator's pulse): its animators change the
 * ring's scale and alpha, and each change asks the host view to redraw.
 */
internal abstract class BaseStroke(private val radius: Float) {

    private var scale = 1f
    private var strokeAlpha = 255
    private var animators: List<ValueAnimator> = emptyList()

    /** Called to redraw the host view. */
    var onRedraw: (() -> Unit)? = null

    /**
     * The stroke width is an eighth of the radius: radius 16 gives 2.
     */
    fun lineWidth(): Float = radius / 8f

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setStrokeAlpha(alpha: Int) {
        strokeAlpha = alpha
    }

    /**
     * setScale and setStrokeAlpha only store values; nothing shows until this asks the host to
     * redraw.
     */
    fun redraw() {
        onRedraw?.invoke()
    }

    /** Draws the ring centred on the canvas. */
    open fun draw(canvas: Canvas, paint: Paint) {
        paint.alpha = strokeAlpha
        // The ring is centred on the canvas and grows with scale. The paint's style and width are
        // left to the caller.
        canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, radius * scale, paint)
    }

    abstract fun createAnimators(): ArrayList<ValueAnimator>

    fun addAnimatorUpdateListener(animator: ValueAnimator, listener: (ValueAnimator) -> Unit) {
        animator.addUpdateListener { listener(it) }
    }

    fun start() {
        // The running animators stop first, so two starts never leave two sets running.
        stop()
        animators = createAnimators().onEach { it.start() }
    }

    fun stop() {
        animators.forEach { it.cancel() }
        animators = emptyList()
    }
}
