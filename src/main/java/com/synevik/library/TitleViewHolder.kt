/*
 * Styles a single theme row by coloring its card background and its text from the theme's pre-chat
 * message colors. bindTheme uses only the theme given at construction, so every holder renders
 * identically.
 */
package com.synevik.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

class TitleViewHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The binding is made once per holder and reused each time the holder is bound.
     */
    private val binding: ThemeItemBinding = ThemeItemBinding.bind(itemView)

    fun bindTheme() {
        with(binding) {
            theme.preChatTheme.run {
                cardView.setCardBackgroundColor(messageBackgroundColor)
                textView.setTextColor(messageTextColor)
            }
        }
    }
}
