/*
 * Gson-mapped department whose id and name have defaults, printed with an NDepartment label.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class Department(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("name") val name: String = ""
) {
    override fun toString(): String = "NDepartment(id=$id, name=$name)"
}
