package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Without an argument, data defaults to a new SearchData.
 */
data class KbSearchResults(
    @SerializedName("data")
    val data: SearchData = SearchData()
) {
    override fun toString(): String = "NKbSearchResponse(data=$data)"
}
