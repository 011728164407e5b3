package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The answer to a customer's sign-in: the tokens and the customer's id. */
class AuthData(
    @SerializedName("token") val tokenData: TokenData? = null,
    @SerializedName("customer_id") val customerId: String? = null,
) {
    /**
     * Because every field has a default there is a no-arg constructor, so fields missing from the
     * JSON keep "" and 0.
     */
    class TokenData(
        @SerializedName("access_token") val accessToken: String = "",
        @SerializedName("refresh_token") val refreshToken: String = "",
        @SerializedName("expires_in") val expiresIn: Int = 0,
    )
}
