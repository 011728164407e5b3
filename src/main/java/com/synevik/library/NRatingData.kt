/*
 * Gson-mapped rating holder; the JSON "id" field fills id.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NRatingData(
        @SerializedName("id") val id: Int? = 0
)
