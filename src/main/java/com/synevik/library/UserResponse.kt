package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

/**
 * Gson response wrapper whose user field can only be set inside this class.
 */
internal class UserResponse {
    @SerializedName("user") @Expose var user: MessageRequest2? = null
        private set
}
