package com.synevik.library

/**
 * An absent "data" field yields an empty category list.
 */
data class NKbCategoriesResponse(
    @nx2("data") val data: List<NKbCategory> = emptyList()
)
