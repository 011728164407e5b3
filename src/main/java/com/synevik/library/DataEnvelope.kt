package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class DataEnvelope {

    @SerializedName("data")
    @Expose
    private lateinit var data: JsonValue
}
