/*
 * Gson model holding departments split into online and offline lists under those JSON keys.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDepartmentsData(
    @SerializedName("online") val online: List<Department> = emptyList(),
    @SerializedName("offline") val offline: List<Department> = emptyList(),
)
