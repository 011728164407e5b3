package com.synevik.library.utils.emojify

import android.content.Context

/** Turns the emoji shortcodes agents type (":smile:") into the emoji themselves. */
object EmojiUtils {
    /**
     * Keys are the shortcode without colons; "+1" and "-1" map to the same strings as "thumbsup"
     * and "thumbsdown".
     */
    private val shortcodes = mapOf(
        "smile" to "\uD83D\uDE04", "smiley" to "\uD83D\uDE03", "wink" to "\uD83D\uDE09",
        "heart" to "\u2764\uFE0F", "thumbsup" to "\uD83D\uDC4D", "+1" to "\uD83D\uDC4D",
        "thumbsdown" to "\uD83D\uDC4E", "-1" to "\uD83D\uDC4E", "cry" to "\uD83D\uDE22",
        "laughing" to "\uD83D\uDE06", "joy" to "\uD83D\uDE02", "ok_hand" to "\uD83D\uDC4C",
        "pray" to "\uD83D\uDE4F", "tada" to "\uD83C\uDF89", "wave" to "\uD83D\uDC4B",
    )
    /**
     * Only lower-case letters, digits, _, + and - may stand between the colons, so ":Smile:" or
     * ":two words:" stay as typed.
     */
    private val pattern = Regex(":([a-z0-9_+\\-]+):")

    fun init(context: Context) {
    }

    /** The text with each known shortcode replaced; unknown ones stay as typed. */
    fun replaceShortcodes(text: String?): String? =
        text?.let { pattern.replace(it) { match -> shortcodes[match.groupValues[1]] ?: match.value } }
}
