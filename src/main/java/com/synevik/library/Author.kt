package com.synevik.library

/**
 * Defaults let a response with missing fields decode to empty strings and a zero id.
 */
data class Author(
    @field:JsonName("avatar_url")
    val avatarUrl: String = "",
    @field:JsonName("id")
    val id: Int = 0,
    @field:JsonName("name")
    val name: String = "",
    @field:JsonName("site_url")
    val siteUrl: String = ""
)
