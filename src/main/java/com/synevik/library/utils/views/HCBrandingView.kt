package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCChatAreaTheme
import com.synevik.library.core.options.theme.HCTheme

/** The "powered by" line under the chat, light or dark as the theme's branding says. */
class HCBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // In sp, the unit TextView uses by default.
        textSize = 11f
        setText(R.string.hc_powered_by)
    }

    fun setTheme(theme: HCTheme) {
        // Every branding value but DARK gets the light grey.
        val dark = theme.chatArea.branding == HCChatAreaTheme.Branding.DARK
        setTextColor(if (dark) Color.DKGRAY else Color.LTGRAY)
    }
}
