/*
 * A Gson model that keeps a response's "data" member as an untyped JsonElement.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

internal class DataEnvelope {

    @SerializedName("data")
    @Expose
    private lateinit var data: JsonElement
}
