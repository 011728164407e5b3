package com.synevik.library

import android.util.Patterns

/** Links in a message's text. */
object UrlUtils {
    /** True when the text holds a web link. */
    fun hasLink(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text).find()
}

/** The kind of SDK link a text holds: a knowledge-base article link, or none. */
enum class LinkType {
    NONE, ARTICLE;

    companion object {
        /**
         * Matches an http or https link with a kb, knowledge-base, knowledge_base, knowledgebase,
         * article or articles path segment, followed later by at least one digit.
         */
        private val ARTICLE_LINK = Regex("https?://\\S+/(?:kb|knowledge[-_]?base|articles?)/\\S*?(\\d+)")

        /**
         * Null text, or text without a match, gives NONE.
         */
        fun parse(text: String?): LinkType = if (text != null && ARTICLE_LINK.containsMatchIn(text)) ARTICLE else NONE
    }
}
