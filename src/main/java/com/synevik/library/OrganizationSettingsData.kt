package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The organization's chat switch or its team's presence (organization[...] events). */
class OrganizationSettingsData(@SerializedName("value") val visible: Boolean = true)
