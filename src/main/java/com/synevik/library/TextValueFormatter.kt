package com.synevik.library

/** Turns what the customer typed into the value sent for a workflow step's input. */
interface TextValueFormatter {
    fun format(text: CharSequence?): String
}

/** The text as typed, trimmed. */
class DefaultValueFormatter : TextValueFormatter {
    /**
     * Null gives "".
     */
    override fun format(text: CharSequence?): String = text?.toString()?.trim().orEmpty()
}

/** A link: given an https:// scheme when it has none. */
class UrlValueFormatter : TextValueFormatter {
    override fun format(text: CharSequence?): String {
        val value = text?.toString()?.trim().orEmpty()
        return if (value.isEmpty() || value.contains("://")) value else "https://$value"
    }
}

/** A date typed as "MM / dd / yyyy": sent without the spaces ("MM/dd/yyyy"). */
class DateValueFormatter : TextValueFormatter {
    /**
     * Every space goes, not only those around the slashes.
     */
    override fun format(text: CharSequence?): String = text?.toString()?.replace(" ", "").orEmpty()
}

/** A decimal number: a leading or trailing point gets its zero ("0.5", "5.0"). */
class FloatValueFormatter : TextValueFormatter {
    override fun format(text: CharSequence?): String {
        var value = text?.toString()?.trim().orEmpty()
        if (value.startsWith(".")) value = "0$value"
        // "." alone becomes "0.0".
        if (value.endsWith(".")) value += "0"
        return value
    }
}
