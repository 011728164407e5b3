/*
 * Holds two lists under the JSON keys "allowed" and "restricted"; Kotlin callers that omit either
 * get an empty list.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("allowed") val allowed: List<String> = emptyList(),
    @SerializedName("restricted") val restricted: List<Any> = emptyList()
)
