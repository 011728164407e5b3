package com.synevik.library.utils.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.synevik.library.TextColors
import com.synevik.library.core.options.theme.HCTheme

/** The knowledge-base article screen's toolbar: a home (back) button, the title and a close button. */
class HCToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val homeButton = ImageView(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL; textSize = 18f }
    private val closeButton = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(homeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the title take what the buttons leave, and more when a button
        // is hidden.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun applyTheme(theme: HCTheme) {
        val area = theme.toolbarArea
        setBackgroundColor(area.backgroundColor)
        // The title colour is derived from the background, not taken from a separate theme value.
        title.setTextColor(TextColors.getPrimaryTextColor(area.backgroundColor))
        // Both icons come only from the theme; the buttons show no image until applyTheme runs.
        homeButton.setImageResource(area.backButtonDrawableRes)
        closeButton.setImageResource(area.closeButtonDrawableRes)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * Each call replaces the previous listener.
     */
    fun setHomeButtonListener(listener: () -> Unit) = homeButton.setOnClickListener { listener() }

    fun setCloseButtonListener(listener: () -> Unit) = closeButton.setOnClickListener { listener() }

    fun setHomeButtonVisible(visible: Boolean) {
        // Hidden means GONE, so the title takes the freed space.
        homeButton.isVisible = visible
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.isVisible = visible
    }
}
