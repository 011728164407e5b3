/*
 * A pulsing stroke driven by two looping one-second linear animators. One raises scale from 0 to 1
 * and the other raises stroke alpha from 0 to 255. Each one pushes its value into this stroke and
 * requests a redraw. draw switches the paint to stroke style with lineWidth before the base
 * drawing.
 */
package com.synevik.library

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator

import java.util.ArrayList

internal class PulseStroke(radius: Float) : BaseStroke(radius) {
    override fun draw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = lineWidth()
        super.draw(canvas, paint)
    }

    override fun createAnimators(): ArrayList<ValueAnimator> {
        val list: ArrayList<ValueAnimator> = ArrayList<ValueAnimator>()
        val scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
        scaleAnimator.apply {
            interpolator = LinearInterpolator()
            duration = 1000
            // A repeat count of -1 equals ValueAnimator.INFINITE, so the animation loops until it
            // is cancelled.
            repeatCount = -1
            addAnimatorUpdateListener(this) { updateScale(this@PulseStroke, it) }
        }
        val alphaAnimator = ValueAnimator.ofInt(0, 255)
        alphaAnimator.apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = -1
            addAnimatorUpdateListener(this) { updateAlpha(this@PulseStroke, it) }
        }
        list.add(scaleAnimator)
        list.add(alphaAnimator)
        return list
    }

    private fun updateScale(pulse: PulseStroke, animation: ValueAnimator) {
        // The Float cast matches ofFloat. updateAlpha casts to Int because its animator uses
        // ofInt.
        pulse.setScale(animation.animatedValue as Float)
        pulse.redraw()
    }

    private fun updateAlpha(pulse: PulseStroke, animation: ValueAnimator) {
        pulse.setStrokeAlpha((animation.animatedValue as Int))
        pulse.redraw()
    }
}
