package com.synevik.library

/** Text checks of the SDK. */
object StringUtils2 {

    /**
     * True for null, "" and whitespace only; isNullOrEmpty below is false for "  ".
     */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
