/*
 * Shows one plain text message in a layout inflated from XML, colored from the given theme, with
 * long presses sent to the listener.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.synevik.library.R
import com.synevik.library.Theme

internal class HcTextMessage constructor(
    context: Context,
    private val typeface: Typeface?,
    private val theme: Theme,
    private val listener: HcMessageView.TextListener?
) : FrameLayout(context) {

    val textView: TextView

    init {
        View.inflate(context, R.layout.hc_text_message, this)
        textView = findViewById<TextView>(R.id.hc_text_group_chat_message)!!
        applyStyle()
    }

    private fun applyStyle() {
        // Text color comes from the theme once, at construction; this view does not listen for
        // later theme changes.
        textView.setTextColor(theme.textColor)
        // The typeface is applied only when one was given, so a null field
        // leaves the inflated view's typeface in place.
        if (typeface != null) textView.typeface = typeface
        textView.setOnLongClickListener { handleLongClick(it) }
    }

    private fun handleLongClick(view: View): Boolean {
        listener?.onCodeLongClick()
        // Returning true marks the long press as handled even when there is no listener.
        return true
    }
}
