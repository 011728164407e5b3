package com.synevik.library

/**
 * Slim article record carrying only id, preview and title. Absent keys fall back to 0 or an empty
 * string.
 */
data class KbOutModel(
    @nx2("id") val id: Int = 0,
    @nx2("preview") val preview: String = "",
    @nx2("title") val title: String = ""
)
