/*
 * Pairs a title with one or more extension strings as a serializable value; equality and hashing
 * compare array contents, so equal titles with equal extensions in the same order match.
 */
package com.synevik.library.core.options.files

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FileExtension(
    val title: String,
    val extensions: Array<String>
) : Serializable {

    /**
     * Wraps a single extension in a one-element array.
     */
    constructor(title: String, extension: String) : this(title, arrayOf(extension))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileExtension

        if (title != other.title) return false
        if (!extensions.contentEquals(other.extensions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + extensions.contentHashCode()
        return result
    }

}
