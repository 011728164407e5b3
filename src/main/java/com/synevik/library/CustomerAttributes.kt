/*
 * Carries customer contact fields and free-form custom data for Gson, where each @SerializedName
 * sets the JSON key, so userId and customData serialize as user_id and custom_data.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

data class CustomerAttributes(
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("company")
        var company: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("custom_data")
        var customData: Map<String, Any?>? = null
) {

    /**
     * Builds the attributes field by field from an HCUser, so a field added on either side must
     * also be added here.
     */
    constructor(user: HCUser) : this(
            phone = user.phone,
            email = user.email,
            name = user.name,
            company = user.company,
            userId = user.userId,
            customData = user.customData
    )

    /**
     * The printed prefix is NDeviceCustomerAttributes, not the class name, so log searches must
     * use that text.
     */
    override fun toString(): String =
            "NDeviceCustomerAttributes(phone=$phone, email=$email, name=$name, company=$company, " +
                    "userId=$userId, customData=$customData)"

}
