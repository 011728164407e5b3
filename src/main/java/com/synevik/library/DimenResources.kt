/*
 * Holds the SDK's dimension resource ids as compile-time constants, so Kotlin callers can use them
 * where a constant is required.
 */
package com.synevik.library

/** The SDK's dimensions. */
object DimenResources {
    const val cardMargin = R.dimen.hc_card_margin
    const val f = R.dimen.hc_f
    const val itemSpacing = R.dimen.hc_item_spacing
    const val messageEmojiSize = R.dimen.hc_message_emoji_size
    const val messagePadding = R.dimen.hc_message_padding
    const val messageTextSize = R.dimen.hc_message_text_size
    const val o = R.dimen.hc_o
}
