package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The application's custom customer fields, by key. */
class CustomFields(@SerializedName("fields") val fields: Map<String, CustomField> = emptyMap())

/** One custom customer field the pre-chat form can ask for. */
class CustomField(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("key") val key: String = "",
    @SerializedName("required") val isRequired: Boolean = false,
)
