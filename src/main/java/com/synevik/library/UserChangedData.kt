package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A customer's or agent's change (customer[...].changed, agent[...].changed). */
class UserChangedData(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("blocked") val blocked: Boolean = false,
    @SerializedName("blockedChanged") val blockedChanged: Boolean = false,
    @SerializedName("online") val online: Boolean = false,
)
