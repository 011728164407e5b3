package com.synevik.library

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** A date the customer typed ("MM/dd/yyyy", as the input sends it) shown written out ("5 March 2024"). */
internal class DatePlaceholderStrategy : DefaultPlaceholderStrategy() {

    override fun formatMessage(role: Message.Role, text: String, msg: Message?): List<EmbedItem> {
        val time = try {
            // Spaces are removed first, so "03 / 05 / 2024" still parses. With leniency off, an
            // out-of-range date such as "13/40/2024" fails instead of rolling over.
            SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }.parse(text.replace(" ", ""))?.time
        } catch (e: ParseException) {
            null
        }
        // Text that does not parse is shown unchanged.
        val shown = time?.let { DateTimeUtils.formatDate(it) } ?: text
        logReplacement(shown)
        return listOf(EmbedItem.TextContent(shown))
    }
}
