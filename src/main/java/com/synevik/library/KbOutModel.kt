/*
 * Gson-mapped record holding only id, preview and title, each defaulting to zero or empty.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class KbOutModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("preview") val preview: String = "",
    @SerializedName("title") val title: String = ""
)
