/*
 * Shows a chat message as a date line: bind sets the font, picks the text and then applies the
 * themed system-message color.
 */
package com.synevik.library

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

internal class DateViewHolder(view: View, private val themeController: ThemeController, private val listener: MessageListener) : RecyclerView.ViewHolder(view) {

    private val dateText = view.requireViewById<TextView>(R.id.hc_date_text)

    private fun applyTextColor() {
        val textColor = themeController.getColor("chatArea.systemMessageColor")
        dateText.setTextColor(textColor)
    }

    fun bind(message: Message) {
        val typeface = ResourcesCompat.getFont(itemView.context, R.font.zainc_medium)
        dateText.typeface = typeface
        // The first part's text is used only when that part is text content; with no parts, or a
        // part of another kind, the message's own text is shown.
        val embedItem = message.parts.firstOrNull() as? EmbedItem.TextContent

        dateText.text = embedItem?.text ?: message.text


        applyTextColor()
    }
}
