package com.synevik.library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the chat list's rows by view type: the loading row, a system message (date) row, and a
 * text row for everything else, on the right for the customer's own messages.
 */
internal class ChatViewHolderFactory(
    private val themeController: ThemeController,
    private val listener: MessageListener
) {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MessageType2.LOADING.value -> LoadingViewHolder(ProgressBar(parent.context))
            MessageType2.SYSTEM.value ->
                DateViewHolder(inflater.inflate(R.layout.hc_item_system_message, parent, false), themeController, listener)
            else -> {
                val own = MessageType2.values().firstOrNull { it.value == viewType }?.isCustomer ?: false
                TextMessageViewHolder(inflater.inflate(R.layout.hc_item_text_message, parent, false), themeController, own, listener)
            }
        }
    }

    /** Messages that arrive with a time before the newest one shown are moved after it. */
    fun shouldAdjustTimestamps(): Boolean = true
}

/** The row shown below the oldest message while an older page loads. */
internal class LoadingViewHolder(view: ProgressBar) : RecyclerView.ViewHolder(view) {
    fun bind() {
        itemView.visibility = android.view.View.VISIBLE
    }
}
