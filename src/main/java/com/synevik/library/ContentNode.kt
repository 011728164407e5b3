/*
 * Holds one node of a content tree that Gson reads from JSON keys such as text, href and src, with
 * nested nodes in children; every field is nullable and defaults to null.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class ContentNode(
    @field:SerializedName("text") private val text: String? = null,
    @field:SerializedName("id") private val id: Int? = null,
    @field:SerializedName("kind") private val kind: String? = null,
    @field:SerializedName("type") private val type: String? = null,
    @field:SerializedName("href") private val href: String? = null,
    @field:SerializedName("src") private val src: String? = null,
    @field:SerializedName("code") private val code: String? = null,
    @field:SerializedName("inline") private val inline: Boolean? = null,
    @field:SerializedName("format") private val format: String? = null,
    @field:SerializedName("children") private val children: List<ContentNode>? = null,
) {
}
