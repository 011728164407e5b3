package com.synevik.library.utils.views.swipe_back

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Lets its content be dragged off screen to close it: the listener hears how far the drag has
 * gone and, once it passes a third of the height (or width), that the swipe finished.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class DragDirectMode { EDGE, VERTICAL, HORIZONTAL }

    enum class DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    interface SwipeBackListener {
        fun onSwipeFinished(dragEdge: DragEdge)
        fun onPositionChanged(fraction: Float, screenFraction: Float)
    }

    private var mode = DragDirectMode.EDGE
    private var listener: SwipeBackListener? = null
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    fun setDragDirectMode(mode: DragDirectMode) {
        this.mode = mode
    }

    fun setOnSwipeBackListener(listener: SwipeBackListener) {
        this.listener = listener
    }

    /**
     * EDGE drags vertically, like VERTICAL.
     */
    private val vertical get() = mode != DragDirectMode.HORIZONTAL

    /**
     * The last child, drawn on top, is the one moved.
     */
    private val content: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { startX = ev.x; startY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                val d = if (vertical) abs(ev.y - startY) else abs(ev.x - startX)
                val other = if (vertical) abs(ev.x - startX) else abs(ev.y - startY)
                // Takes the gesture only past 24 px along the drag axis and more than across it.
                // Until then children keep their touches.
                dragging = d > 24 && d > other
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // At least 1, so a drag before layout does not divide by zero.
        val size = (if (vertical) height else width).coerceAtLeast(1)
        // Measured from the down point recorded in onInterceptTouchEvent.
        val offset = if (vertical) ev.y - startY else ev.x - startX
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (vertical) content?.translationY = offset else content?.translationX = offset
                // The first value is clamped to 0..1. The second keeps its sign, e.g. -0.25 for a
                // quarter upward.
                listener?.onPositionChanged((abs(offset) / size).coerceAtMost(1f), offset / size)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // E.g. with height 1200, a drag past 400 px finishes the swipe. A cancel counts
                // like a release.
                if (abs(offset) > size / 3f) {
                    // Named by the edge the drag moves away from: a downward drag gives TOP, a
                    // rightward one LEFT.
                    val edge = if (vertical) (if (offset > 0) DragEdge.TOP else DragEdge.BOTTOM) else (if (offset > 0) DragEdge.LEFT else DragEdge.RIGHT)
                    listener?.onSwipeFinished(edge)
                } else {
                    // Short of a third, the content snaps back at once, without animation.
                    content?.translationX = 0f
                    content?.translationY = 0f
                    listener?.onPositionChanged(0f, 0f)
                }
                dragging = false
            }
        }
        // Always true, so the rest of a gesture started on this layout keeps coming here.
        return true
    }
}
