/*
 * Aliases the message view's layout attribute array and the indices of its text size, emoji text
 * size and typeface entries.
 */
package com.synevik.library

/** The SDK views' styleable attributes. */
object Styleables {
    @JvmField val HcMessageView_Layout: IntArray = R.styleable.HcMessageView_Layout
    const val HcMessageView_Layout_cmv_textSize = R.styleable.HcMessageView_Layout_cmv_textSize
    const val HcMessageView_Layout_cmv_textEmojiSize = R.styleable.HcMessageView_Layout_cmv_textEmojiSize
    const val HcMessageView_Layout_cmv_typeface = R.styleable.HcMessageView_Layout_cmv_typeface
}
