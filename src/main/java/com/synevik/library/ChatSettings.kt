/*
 * Holds chat feature flags and view type settings that Gson reads from the JSON keys named in each
 * SerializedName annotation.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * allowBranding and allowAttachments are nullable with a null default, so they can hold an unset
 * value that the plain Boolean flags cannot; both view types default to -1.
 */
class ChatSettings(
    @SerializedName("allowErrorLogging") val allowErrorLogging: Boolean = false,

    @SerializedName("allowBranding") val allowBranding: Boolean? = null,

    @SerializedName("allowAttachments") val allowAttachments: Boolean? = null,

    @SerializedName("allowNetworkLogging") val allowNetworkLogging: Boolean = false,

    @SerializedName("allowPing") val allowPing: Boolean = true,

    @SerializedName("allAgentsOnline") val allAgentsOnline: Boolean = false,

    @SerializedName("messageTypeLogEnabled") val messageTypeLogEnabled: Boolean = false,

    /** Specifies chat view type */
    @SerializedName("chatViewType") val chatViewType: Int = -1,

    @SerializedName("defaultViewType") val defaultViewType: Int = -1

)
