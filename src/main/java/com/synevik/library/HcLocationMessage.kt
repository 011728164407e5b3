package com.synevik.library

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

/** A shared location in a message: its title, or its coordinates when it has none. */
class HcLocationMessage(context: Context) : FrameLayout(context), ThemeController.ThemeListener {

    var author = false
    private val text = TextView(context).also { addView(it) }

    fun setLocation(location: Message.LocationItem) {
        // Coordinates show only for a null title; an empty title shows as empty text.
        text.text = location.title ?: "${location.latitude}, ${location.longitude}"
    }

    override fun applyTheme(themeController: ThemeController) {
        // The colour depends on author, so author must be set before the theme is applied.
        text.setTextColor(themeController.getTextColor(author))
    }
}
