package com.synevik.library

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple

/** Shows whether the support team is online: a dot in the online or offline colour before the toolbar's title. */
internal fun HcToolbarSimple.setTeamOnline(online: Boolean) {
    // Without a title view there is nothing to mark, so the call does nothing.
    val title = findViewById<TextView>(IdResources.R0) ?: return
    val size = context.dpToPx(8)
    val dot = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(if (online) ThemeColors.DEFAULT_ONLINE_COLOR else ThemeColors.DEFAULT_OFFLINE_COLOR)
        setSize(size, size)
    }
    // The gap between the dot and the title equals the dot's own size, 8dp.
    title.compoundDrawablePadding = size
    // The relative start side puts the dot after the title in right-to-left layouts; the bounds
    // come from setSize above.
    title.setCompoundDrawablesRelativeWithIntrinsicBounds(dot, null, null, null)
}
