package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The agents of an application, as its settings list them. */
class Agents(
    @SerializedName("data") val data: List<NCustomer> = emptyList(),
)
