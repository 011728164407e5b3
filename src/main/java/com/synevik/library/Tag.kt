package com.synevik.library

import com.google.gson.annotations.SerializedName

/** A label an agent put on a chat. */
class Tag(@SerializedName("name") val name: String = "", @SerializedName("color") val color: String? = null)
