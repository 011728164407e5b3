package com.synevik.library

/**
 * Defaults let the fields stay valid when the payload omits them.
 */
data class Department(
    @field:nx2("id") val id: Int = 0,
    @field:nx2("name") val name: String = ""
) {
    override fun toString(): String = "NDepartment(id=$id, name=$name)"
}
