/*
 * Builds a clickable, coloured copy of a message text in two passes. First, markdown links are
 * replaced by their names, with a span on each name. Then e-mail addresses, web links and phone
 * numbers in the resulting text get spans wherever they overlap none placed before. parse must run
 * before result, which until then returns the raw text; Renderer shows the result in a TextView.
 */
package com.synevik.library

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView

/**
 * Formats a message's text: markdown links `[name](url)` show their name, and links, e-mail
 * addresses and phone numbers become clickable in the theme's link colour (primaryColor),
 * reported to the listener.
 */
class TextFormatter(
    private val context: Context,
    private val theme: Theme,
    private val text: String,
    private val listener: LinkListener
) {
    interface LinkListener {
        fun onLinkClick(link: String)
        fun onPhoneClick(phone: String)
        fun onEmailClick(email: String)
    }

    /** Puts formatted text into a view. */
    class Renderer(private val theme: Theme) {
        fun render(textView: TextView, text: CharSequence) {
            textView.setTextColor(theme.textColor)
            textView.text = text
            // LinkMovementMethod makes the ClickableSpans respond to taps; without it they only
            // show their colour.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private var result: CharSequence = text

    fun parse() {
        val out = SpannableStringBuilder()
        var last = 0
        for (m in MARKDOWN_LINK.findAll(text)) {
            out.append(text, last, m.range.first)
            val start = out.length
            out.append(m.groupValues[1])
            link(out, start, out.length, m.groupValues[2]) { listener.onLinkClick(it) }
            last = m.range.last + 1
        }
        out.append(text, last, text.length)
        val plain = out.toString()
        // Ranges already linked. A later match is skipped when its first or last character falls
        // inside one of them.
        val taken = out.getSpans(0, out.length, ClickableSpan::class.java).map { out.getSpanStart(it) until out.getSpanEnd(it) }.toMutableList()
        fun linkAll(pattern: java.util.regex.Pattern, click: (String) -> Unit) {
            val m = pattern.matcher(plain)
            while (m.find()) {
                if (taken.any { m.start() in it || m.end() - 1 in it }) continue
                taken.add(m.start() until m.end())
                link(out, m.start(), m.end(), m.group(), click)
            }
        }
        // E-mail runs before web links, so a web-link match starting or ending inside an address
        // is skipped; phone numbers run last.
        linkAll(Patterns.EMAIL_ADDRESS) { listener.onEmailClick(it) }
        linkAll(Patterns.WEB_URL) { listener.onLinkClick(it) }
        linkAll(PHONE) { listener.onPhoneClick(it) }
        result = out
    }

    private fun link(out: SpannableStringBuilder, start: Int, end: Int, target: String, click: (String) -> Unit) {
        out.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = click(target)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(ForegroundColorSpan(theme.primaryColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** True for a text made of emoji (and spaces) only. */
    fun containsOnlyEmoji(): Boolean {
        // Blank text is never emoji-only. Each code point is then checked: "👍 👍" gives true, and
        // "ok 👍" stops at the o.
        if (text.isBlank()) return false
        var i = 0
        while (i < text.length) {
            val cp = text.codePointAt(i)
            val type = Character.getType(cp)
            // Accepted: other symbols, surrogates, non-spacing marks and format characters (such
            // as variation selectors and joiners), whitespace, and regional indicator letters.
            val emoji = type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt() ||
                type == Character.NON_SPACING_MARK.toInt() || type == Character.FORMAT.toInt() ||
                Character.isWhitespace(cp) || cp in 0x1F1E6..0x1F1FF
            if (!emoji) return false
            i += Character.charCount(cp)
        }
        return true
    }

    fun renderer() = Renderer(theme)

    fun result(): CharSequence = result

    private companion object {
        val MARKDOWN_LINK = Regex("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)")
        /**
         * At least eight characters: an optional plus, a digit, six or more digits, spaces,
         * parentheses or hyphens, then a digit. "12345678" matches; "1234567" does not.
         */
        val PHONE: java.util.regex.Pattern = java.util.regex.Pattern.compile("\\+?\\d[\\d ()-]{6,}\\d")
    }
}
