/*
 * Holds a parsed search result: the matched entities and how many results there were.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NKbSearchData(
    @SerializedName("entities")
    val entities: SearchEntities = SearchEntities(),
    @SerializedName("resultsCount")
    val resultsCount: Int = 0
)
