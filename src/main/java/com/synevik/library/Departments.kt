/*
 * Wraps one NDepartmentsData, which Gson reads from the JSON key "data", and bases equality,
 * hashing and text output on that field alone.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class Departments(
    @SerializedName(value = "data")
    val data: NDepartmentsData = NDepartmentsData()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Departments) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NDepartmentsResponse(data=$data)"
    }
}
