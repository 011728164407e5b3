/*
 * Provides view helpers for the chat UI. These cover null-safe child lookup, show and hide
 * animations, and a touch listener that hides the keyboard and moves focus on a tap or on a drag
 * below the view. There are also RecyclerView divider and visibility helpers and an avatar binder
 * that falls back to a placeholder. Show animations act only on a view that is not VISIBLE, and
 * hide animations only on one that is not GONE; the hide animations set GONE only when the
 * animation ends.
 */
package com.synevik.library

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.indices
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.goodayapps.widget.AvatarView

/**
 * Returns null for a null group, a null index or an index outside 0 until childCount; for example,
 * index 3 in a group with 3 children gives null.
 */
internal fun ViewGroup?.getChildOrNull(index: Int?): View? = when {
    this == null || index == null || index !in indices -> null
    else -> getChildAt(index)
}

internal fun View.fadeIn(duration: Long = 100L) {
    if (this.visibility != View.VISIBLE) {
        // Alpha is set to 0 before the view becomes visible, so it does not show at full opacity
        // before the animation starts.
        this.alpha = 0f

        this.visibility = View.VISIBLE

        this.animate().setDuration(duration).alpha(1f)
    }
}

internal fun View.fadeInAndGrow(duration: Long = 200L) {
    if (this.visibility != View.VISIBLE) {
        this.alpha = 0f
        // Scale starts at 0 around the view's pivot, which is its centre unless a pivot was set,
        // so the view grows outward.
        this.scaleX = 0f
        this.scaleY = 0f

        this.visibility = View.VISIBLE

        this.animate().setDuration(duration).alpha(1f).scaleX(1f).scaleY(1f)
    }
}

internal fun View.setGoneImmediately() {
    this.visibility = View.GONE
}

internal fun View.fadeOutAndHide(duration: Long = 100L) {
    if (this.visibility != View.GONE) {
        // Alpha stays at 0 after hiding, but fadeIn resets and animates it, so a later fadeIn
        // still shows the view.
        this.animate()
                .setDuration(duration)
                .alpha(0f)
                .withEndAction { setGoneImmediately() }
    }
}

private fun View.hideAfterResize() {
    this.visibility = View.GONE
}

internal fun View.fadeOutAndShrink(duration: Long = 200L) {
    if (this.visibility != View.GONE) {
        // Alpha and scale stay at 0 after hiding; fadeInAndGrow resets all three before animating.
        this.animate()
            .setDuration(duration)
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction { hideAfterResize() }
    }
}

@Suppress("ClickableViewAccessibility")
internal fun View?.setTouchDismissListener(secondDismissView: View? = null,
                                           action: (() -> Unit)? = null) {
    // A null receiver does nothing. The listener always returns false, so the view still handles
    // every touch itself.
    val dismissView = this

    if (dismissView != null) {
        dismissView.setOnTouchListener(object : View.OnTouchListener {
            // Holds the time of the last ACTION_DOWN for this listener; it is 0 until the first
            // press.
            private var downTime: Long = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downTime = System.currentTimeMillis()

                    MotionEvent.ACTION_UP -> {
                        // A release within 400 ms of the press counts as a tap. For example, a
                        // press at 1000 passes with a release at 1350 but not at 1450. Only a tap
                        // also calls performClick, and only after focus has moved.
                        if (downTime + 400 > System.currentTimeMillis()) {
                            v.focusView(secondDismissView, action)

                            dismissView.performClick()
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // A drag below bottom moves focus and runs the action again on each
                        // further MOVE event, with no timing check.
                        if (event.y > dismissView.bottom) {
                            v.focusView(secondDismissView, action)
                        }
                    }
                }

                return false
            }
        })
    }
}

/**
 * Hides the keyboard, then makes anotherFocusView (or this view when it is null) focusable in
 * touch mode and requests focus for it; the action runs last.
 */
private fun View.focusView(anotherFocusView: View? = null, action: (() -> Unit)? = null) {
    with (context) {
        ChatContextUtils.hideKeyboard(this)

        (anotherFocusView ?: this@focusView).apply {
            isFocusable = true
            isClickable = true
            isFocusableInTouchMode = true

            requestFocus()
        }

        action?.invoke()
    }
}

internal fun RecyclerView.addDividerDecoration(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
                                               @Px horizontalInset: Int = 0,
                                               @Px verticalInset: Int = 0,
                                               @Px dividerWidthPx: Int = context.dpToPx(1),
                                               @ColorInt dividerColor: Int? = null,
                                               isInverted: Boolean = true,
                                               dividerListener: DividerDecoration.Listener? = null) {

    val dividerDrawable = ColorDrawable(dividerColor ?: 0x33000000)

    // With isInverted true, the default, the insets pass through as named; false swaps the
    // horizontal and vertical insets.
    val dividerDecoration = DividerDecoration(
        divider = dividerDrawable,
        horizontalInset = if (isInverted) horizontalInset else verticalInset,
        verticalInset = if (isInverted) verticalInset else horizontalInset,
        dividerWidth = dividerWidthPx,
        dividerColor = dividerColor,
        listener = dividerListener
    )
    dividerDecoration.orientation = orientation
    addItemDecoration(dividerDecoration)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun AvatarView.setAvatar(imageUrl: String?,
                                         name: String?,
                                         @ColorInt placeholderColor: Int,
                                         placeholderDrawable: Drawable? = null,
                                         @ColorInt placeholderTextColor: Int? = null) {
    val placeholderText = name.initials()

    resetPlaceholder()
    setTextColor(placeholderTextColor ?: Color.WHITE)
    setBackgroundPlaceholderColor(placeholderColor)
    setPlaceholderText(placeholderText)
    setVolumetricType(com.goodayapps.widget.AvatarDrawable.VolumetricType.PLACEHOLDER)
    setTextTypeface(ResourcesCompat.getFont(context, FontIds.defaultFont))

    when {
        // A null or blank URL never loads anything. A given placeholderDrawable is shown;
        // otherwise the image is cleared and resetPlaceholder runs again.
        imageUrl.isNullOrBlank() ->
            if (placeholderDrawable != null) {
                setImageDrawable(placeholderDrawable)
            } else {
                setImageDrawable(null)

                resetPlaceholder()
            }
        else -> AvatarImageLoader.loadImageOrUrl(this, imageUrl)
    }
}

internal fun RecyclerView.isPositionFullyVisible(position: Int): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return false

    // Returns true only when position is the first completely visible item, so a fully visible
    // item further down gives false. It also gives false when the layout manager is not a
    // LinearLayoutManager.
    return layoutManager.findFirstCompletelyVisibleItemPosition() == position
}
