package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The "data" map is keyed by user id and read-only from outside; it stays null when the response
 * has no data.
 */
class DataResponse {
    @JsonIncluded
    @SerializedName("data")
    var data: Map<Int, UserData>? = null
        private set

    @JsonIncluded
    @SerializedName("meta")
    private var meta: ResponseMeta? = null
}
