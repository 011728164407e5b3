/*
 * Splits text into typed embed items. Matches of each rule's pattern become typed segments, text
 * between them takes the default type, and matches lying wholly inside an ignore pattern's match
 * are skipped. Callers set the rules, ignore patterns and default type through the chainable
 * setters before calling parse. Each segment is then turned into an item according to its type,
 * and video and image segments are further checked for iframe or markdown image markup.
 */
package com.synevik.library

import java.util.regex.Pattern

internal class ContentParser {

    private var rules: ArrayList<Rule> = ArrayList()
    private var patterns: ArrayList<Pattern> = ArrayList()
    private var defaultType: MessageType2 = MessageType2.NONE

    fun setDefaultType(type: MessageType2): ContentParser {
        defaultType = type

        return this
    }

    fun addPattern(pattern: Pattern): ContentParser {
        patterns.add(pattern)
        return this
    }

    fun addRule(pattern: Pattern, type: MessageType2): ContentParser {
        rules.add(Rule(pattern, type))
        return this
    }

    fun parse(text: String): List<EmbedItem> {
        val ranges: MutableMap<IntRange, MessageType2> = mutableMapOf()
        // These are sorted cut points, and each adjacent pair becomes one segment; seeding 0 makes
        // the first segment start at the beginning of the text.
        val breaks = sortedSetOf(0)
        val ignoredRanges = patterns.map { pattern ->
            pattern.toRegex()
                    .findAll(text)
                    .map(ResultRangeMapper)
                    .toList()
        }.flatten()

        for (rule in rules) {
            val matcher = rule.pattern.matcher(text)

            fun dispatchRange(rule: Rule, start: Int, end: Int) {
                // A match lying completely inside an ignored range is skipped
                if (ignoredRanges.any { start in it && end in it }) {
                    return
                }

                breaks.add(start)
                breaks.add(end)
                ranges[IntRange(start, end)] = rule.type

                // Nested matches collapse into the outer one: a recorded range strictly inside the
                // new match loses its cut points, and a new match strictly inside an earlier range
                // loses its own.
                ranges.keys.forEach { range ->
                    if (range.first > start && range.last < end) {
                        breaks.remove(range.first)
                        breaks.remove(range.last)
                    }

                    if (range.first < start && range.last > end) {
                        breaks.remove(start)
                        breaks.remove(end)
                    }
                }
            }

            while (matcher.find()) {
                dispatchRange(rule, matcher.start(), matcher.end())
            }
        }

        // This closes the last segment at the end of the text. For "ab XYZ cd" with a rule
        // matching XYZ, the breaks {0,3,6} gain 9, giving the segments 0-3, 3-6 and 6-9.
        if (breaks.last() != text.length || text.length == 1) {
            breaks.add(text.length)
        }

        return breaks.zipWithNext().map { pair ->
            val range = pair.first until pair.second
            // A segment gets a rule's type only when its bounds equal a recorded match exactly;
            // the others, such as 0-3 and 6-9 in the example above, fall back to defaultType.
            val type = ranges.getOrElse(IntRange(pair.first, pair.second)) { defaultType }
            val content = text.substring(range).trim()
            // The branches are tested in order, so the first true flag decides; a type that passes
            // none of them yields null, which filterNotNull drops.
            when {
                type.isFile -> EmbedItem.FileContent(Message.AttachmentItem())
                type.isKbItem -> EmbedItem.ArticleContent(Message.ArticleSource())
                type.isKbMessage -> EmbedItem.ArticleContent(Message.ArticleSource())
                type.isVideo -> {
                    val pattern = "(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)"
                    val regex = Regex(pattern)
                    if (regex.containsMatchIn(content)) {
                        val urlPattern = "((?<=src=\").*?(?=[\"]))|((?<=title=\").*?(?=[\"]))"
                        val urlRegex = Regex(urlPattern)
                        // The url is group 1 and the name is group 2 of the first src or title
                        // match; a blank or missing name falls back to a fixed label.
                        val url = urlRegex.find(content)?.groupValues?.get(1) ?: ""
                        val name = urlRegex.find(content)?.groupValues?.get(2)?.takeUnless { it.isBlank() }
                                ?: "🌐 Iframe"
                        if (url.isVideoLink()) {
                            EmbedItem.LinkContent(url)
                        } else {
                            EmbedItem.TextContent("[$name](${url})")
                        }
                    } else {
                        EmbedItem.LinkContent(content)
                    }
                }
                type.isImage -> {
                    // This matches markdown image syntax; group 1 holds the image url that goes to
                    // the button item, and without a match the whole segment text is used.
                    val pattern = "!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)"
                    val regex = Regex(pattern)
                    if (regex.containsMatchIn(content)) {
                        val url = regex.find(content)?.groups?.get(1)?.value
                        url?.let { EmbedItem.ButtonContent(it) } ?: EmbedItem.ButtonContent(content)
                    } else {
                        EmbedItem.ButtonContent(content)
                    }
                }
                type.isText -> EmbedItem.TextContent(content)
                else -> null
            }
        }.filterNotNull()
    }

    inner class Rule(
            var pattern: Pattern,
            var type: MessageType2
    )
}
