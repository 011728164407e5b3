package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Without an argument, data defaults to a new NKbSearchData.
 */
data class KbSearchResults(
    @SerializedName("data")
    val data: NKbSearchData = NKbSearchData()
) {
    override fun toString(): String = "NKbSearchResponse(data=$data)"
}
