/*
 * Helpers for display text: formatting a string resource while keeping styled arguments,
 * capitalising, prefixing a URL scheme, deriving two-letter initials and mapping blank strings to
 * null.
 */
package com.synevik.library

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import java.util.Locale

internal fun Context.formatSpanned(@StringRes resId: Int, vararg formatArgs: Any): Spanned {
    // Formats to plain text, then finds each argument's text in order, searching after the
    // previous match, and swaps CharSequence arguments back in so their spans survive; "Hi %1$s"
    // with a bold "Ann" gives "Hi Ann" with Ann still bold.
    val ssb = SpannableStringBuilder(getString(resId, *formatArgs))
    var start = 0
    formatArgs.forEach { arg ->
        val argStr = arg.toString()
        start = ssb.indexOf(argStr, start)
        if (start != -1) {
            (arg as? CharSequence)?.let {
                ssb.replace(start, start + argStr.length, it)
            }
            start += argStr.length
        }
    }
    return ssb
}

internal fun String.capitalizeFirst(): String = when {
    isBlank() -> {
        this
    }
    length == 1 -> {
        first().uppercaseChar().toString()
    }
    else -> {
        first().uppercaseChar() + substring(1)
    }
}

internal fun String?.addProtocol(protocol: String = "http://"): String? {
    this ?: return null
    return when {
        this.matches(Regex("^(http[s]?://).+")) -> {
            this
        }
        this.matches(Regex("(/*).*")) -> {
            val group = Regex("(/*).*").find(this)?.groups?.get(1)
            if (group != null) {
                protocol + this.substring(group.value.length)
            } else {
                protocol + this
            }
        }
        else -> {
            protocol + this
        }
    }
}

internal fun String?.initials(shouldCapitalize: Boolean = true): String {
    if (this == null || isBlank()) return "?"
    val words = this.split(" ")
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

    val firstInitial: String = words[0].firstOrNull()?.toString() ?: ""
    // The second letter comes from the second word, or else from the first word's second
    // character: "Ann Lee" gives "AL" and "Ann" gives "AN".
    val secondInitial = when {
        words.size > 1 -> {
            words[1].firstOrNull()?.toString() ?: ""
        }
        words.size == 1 && words[0].length > 1 -> {
            words[0][1].toString()
        }
        else -> {
            ""
        }
    }

    val result = (firstInitial + secondInitial)
        .ifEmpty { "?" }
    return if (shouldCapitalize) result.uppercase(Locale.getDefault()) else result
}

internal fun String?.nullIfBlank(): String? {
    return if (this == null || isBlank()) {
        null
    } else {
        this
    }
}
