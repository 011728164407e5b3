/*
 * Response body holding the categories read from the JSON data key, empty by default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NKbCategoriesResponse(
    @SerializedName("data") val data: List<NKbCategory> = emptyList()
)
