package com.synevik.library

/** The SDK's texts. */
object StringIds {
    /**
     * A resource id (Int), not the text; resolve it with getString.
     */
    const val debugMenuTitle = R.string.hc_debug_menu_title
}
