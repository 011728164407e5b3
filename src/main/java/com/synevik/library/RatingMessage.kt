/*
 * A Gson-mapped message with one "info" string, empty by default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class RatingMessage(
    @SerializedName("info")
    private val info: String = "",
) {
    override fun toString() = "NRatingMessage(info=$info)"
}
