package com.synevik.library

/** What the knowledge base shows in place of a link. */
sealed class KbItem {
    /** An article's title and opening text. */
    class Preview(val id: Int, val title: String?, val content: String?) : KbItem()
}
