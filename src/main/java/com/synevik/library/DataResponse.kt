/*
 * Gson model of a response, holding UserData keyed by integer id under "data" and metadata under
 * "meta".
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

internal class DataResponse {
    @Expose
    @SerializedName("data")
    var data: Map<Int, UserData>? = null
        private set

    @Expose
    @SerializedName("meta")
    private var meta: ResponseMeta? = null
}
