/*
 * Gson-mapped tag with id, name and color, all with defaults.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

 data class NTag(
  @SerializedName("id") val id: Int = 0,
  @SerializedName("name") val name: String? = null,
  @SerializedName("color") val color: String? = null
)
