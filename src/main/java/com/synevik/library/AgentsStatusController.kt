/*
 * Adds status indicator views beside anchor views inside a FrameLayout, tracked in a SparseArray
 * by agent id. addOnlineView posts the creation step, which sizes the indicator and offsets it
 * from the anchor. setOnlineStatus toggles animation on every tracked view and stores the flag
 * that updateStatus passes on. Colors are read when a view is created, so setColors affects only
 * views added afterwards.
 */
package com.synevik.library

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.synevik.library.utils.views.toolbar.avatar_view.HCOnlineView

/**
 * Controller for showing status in consultant avatar
 */
class AgentsStatusController(private val parentView: FrameLayout) {

    private val context: Context = parentView.context

    @ColorInt
    private var onlineColor: Int = ThemeColors.DEFAULT_ONLINE_COLOR
    @ColorInt
    private var offlineColor: Int = ThemeColors.DEFAULT_OFFLINE_COLOR
    @ColorInt
    private var borderColor: Int = onlineColor

    private val onlineViews = SparseArray<HCOnlineView>()

    private var animated = true

    private fun createOnlineView(parentView: View?): HCOnlineView {
        val onlineView = HCOnlineView(context).apply {
            this.id = View.generateViewId()
            tag = ONLINE_VIEW_TAG
            setColors(onlineColor, borderColor, offlineColor)
        }

        if (parentView != null) {
            // The anchor's layoutParams must be MarginLayoutParams, or this cast throws.
            val params = parentView.layoutParams as ViewGroup.MarginLayoutParams
            val size = ResourceUtils.dimenPx(onlineView.context, Dimens.onlineViewSize)
            val layoutParam = FrameLayout.LayoutParams(size, size, Gravity.TOP)
            // Offset by 3.2/5 of the anchor view's measured width
            val leftMargin = params.leftMargin + (parentView.measuredWidth * 3.2 / 5).toInt()
            layoutParam.setMargins(
                leftMargin,
                DisplayUtils.dpToPx(onlineView.context, 0),
                0,
                0
            )
            onlineView.layoutParams = layoutParam
        } else {
            Logger.e(AgentsStatusController::class.java.simpleName, "parentView is null")
        }

        return onlineView
    }

    /**
     * Only forgets the tracked views; they stay in parentView, out of reach of later status calls.
     */
    fun clear() {
        onlineViews.clear()
    }

    fun setColors(@ColorInt borderColor: Int, @ColorInt offlineColor: Int) {
        this.borderColor = borderColor
        this.offlineColor = offlineColor
    }

    fun addOnlineView(parentView: View?, agentId: Int) {
        // This runs later, so an updateStatus for this agentId before then finds no entry. A
        // repeated agentId replaces the tracked view while the earlier one stays attached.
        this.parentView.post {
            createOnlineView(parentView).also { onlineView ->
                onlineViews.put(agentId, onlineView)
                this.parentView.addView(onlineView)
            }
        }
    }

    fun setOnlineStatus(online: Boolean) {
        animated = online

        (0 until onlineViews.size()).forEach { index ->
            val key = onlineViews.keyAt(index)
            val onlineView = onlineViews.valueAt(index)

            if (online) {
                onlineView.enableAnimation()
            } else {
                onlineView.disableAnimation()
            }
        }
    }

    fun updateStatus(online: Boolean, consultantId: Int) {
        // Unknown ids are ignored.
        onlineViews[consultantId]?.run {
            setOnline(online, animated)
        }
    }

    companion object {
        const val ONLINE_VIEW_TAG = "HCOnliner"
    }
}
