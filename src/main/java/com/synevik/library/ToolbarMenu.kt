package com.synevik.library

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A button of the SDK's toolbar: its id (reported on a click), icon, tint and hint. */
class ToolbarMenu(
    val id: Int,
    @DrawableRes val iconRes: Int,
    val isEnabled: Boolean = true,
    val tintEnabled: Boolean = true,
    val tintColor: Int? = null,
    val showNewIndicator: Boolean = false,
    @StringRes val hint: Int? = null,
) {
    companion object {
        /**
         * Clicks are reported by id, so these must stay distinct from other button ids.
         */
        const val HOME = 1001
        const val CLEAR = 1002
        const val CLOSE = 1003
        const val CREATE = 1004

        /** Back to the knowledge base's start. */
        fun home() = ToolbarMenu(HOME, R.drawable.hc_ic_home)

        /** Clears the search. */
        fun clear() = ToolbarMenu(CLEAR, R.drawable.hc_ic_clear)

        /** Closes the SDK's screen. */
        fun close() = ToolbarMenu(CLOSE, R.drawable.hc_close)

        /** Starts a new chat. */
        fun create() = ToolbarMenu(CREATE, R.drawable.hc_ic_new_chat)
    }
}
