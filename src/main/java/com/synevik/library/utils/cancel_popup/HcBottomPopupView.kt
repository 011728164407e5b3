/*
 * A horizontal LinearLayout built in code holds an ImageView followed by a TextView, centred
 * vertically. setIcon fills both, and setting iconColor or textColor applies the colour at once.
 */
package com.synevik.library.utils.cancel_popup

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A small popup row at the bottom of a screen: an icon and a text, each in its colour. */
class HcBottomPopupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val text = TextView(context)

    /**
     * The initial 0 bypasses the setter, so the icon stays untinted until a colour is set.
     */
    var iconColor: Int = 0
        set(value) {
            field = value
            // SRC_IN keeps the icon's shape and fills it with the colour.
            icon.setColorFilter(value, PorterDuff.Mode.SRC_IN)
        }

    var textColor: Int = 0
        set(value) {
            field = value
            text.setTextColor(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(text)
    }

    fun setIcon(iconRes: Int, text: CharSequence?) {
        icon.setImageResource(iconRes)
        // this.text is needed because the parameter shadows the view.
        this.text.text = text
    }
}
