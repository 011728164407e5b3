/*
 * Gson model for a response whose "data" object carries an integer id and a kind string.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class ParsedLink(
    @SerializedName("data")
    val `data`: Data
) {
    override fun toString(): String = "NParseUrlResult(data=$data)"

    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("kind")
        val kind: String
    )
}
