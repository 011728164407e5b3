package com.synevik.library

 /**
  * Every field has a default, so an empty tag has id 0 and null name and color.
  */
 data class NTag(
  @nx2("id") val id: Int = 0,
  @nx2("name") val name: String? = null,
  @nx2("color") val color: String? = null
)
