package com.synevik.library

data class Country(
    @SerializedName("allowed") val allowed: List<String> = emptyList(),
    @SerializedName("restricted") val restricted: List<Any> = emptyList()
)
