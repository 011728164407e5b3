/*
 * Gson-mapped author record whose fields read snake_case JSON keys, defaulting to empty strings
 * and zero when absent.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class Author(
    @field:SerializedName("avatar_url")
    val avatarUrl: String = "",
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("site_url")
    val siteUrl: String = ""
)
