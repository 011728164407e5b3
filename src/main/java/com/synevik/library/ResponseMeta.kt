package com.synevik.library

import com.google.gson.annotations.SerializedName

/** Paging data of a list response. */
class ResponseMeta(
    @SerializedName("total") val total: Int = 0,
)
