package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a list's scrolling as a visibility change: true once the list has scrolled down by more
 * than [offset] pixels (content revealed), false once it has scrolled back up by as much.
 */
class ScrollVisibilityListener(private val offset: Float, private val onChange: (Boolean) -> Unit) :
    RecyclerView.OnScrollListener() {

    private var distance = 0f
    private var visible: Boolean? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A change of direction restarts the distance from this step, so only scrolling one way in
        // a row builds it up. Example: distance 30, then dy -5 gives -5.
        distance = if ((dy > 0) == (distance > 0)) distance + dy else dy.toFloat()
        val state = when {
            distance > offset -> true
            distance < -offset -> false
            else -> return
        }
        // onChange fires only when the state flips, not on every scroll step.
        if (state != visible) {
            visible = state
            onChange(state)
        }
    }
}
