package com.synevik.library

/**
 * The "data" map is keyed by user id and read-only from outside; it stays null when the response
 * has no data.
 */
class DataResponse {
    @JsonIncluded
    @JsonName("data")
    var data: Map<Int, UserData>? = null
        private set

    @JsonIncluded
    @JsonName("meta")
    private var meta: ResponseMeta? = null
}
