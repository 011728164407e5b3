/*
 * Holds a customer's profile as Gson-mapped mutable fields and converts it to and from the nested
 * map shape used for attributes. Code here creates instances through the nested Builder, either
 * directly, through createEmpty or through fromMap; fromMap lifts four known keys and moves the
 * rest into custom data. merge folds the non-null fields of another user into this one in place.
 * toHashMap and getAttributesMap produce the request shape and its inner attributes.
 */
package com.synevik.library.core.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HCUser private constructor(
        @SerializedName("company") var company: String?,
        @SerializedName("custom_data") var customData: Map<String, Any?>?,
        @SerializedName("email") var email: String?,
        @SerializedName("firedTriggers") var firedTriggers: List<String>?,
        @SerializedName("first_seen") var firstSeen: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("phone") var phone: String?,
        @SerializedName("referrer") var referrer: String?,
        @SerializedName("source") var source: String?,
        @SerializedName("user_id") var userId: String?,
        @SerializedName("blocked") var blocked: Boolean?
) {
    /**
     * Stays -1 for users made through the builder and is not read by isEmpty or toHashMap.
     */
    @SerializedName("id")
    var serverId = -1

    /**
     * Builder-made users always have firedTriggers, firstSeen, referrer and source null and
     * blocked false, because the builder has no setters for them.
     */
    private constructor(builder: Builder) : this(builder.company, builder.customData, builder.email,
            null, null, builder.name, builder.phone, null, null, builder.userId, false)

    /**
     * A user counts as empty when every profile field is null and blocked is null or false;
     * serverId is ignored. createEmpty() passes this check, but fromMap on an empty map does not,
     * because it sets customData to an empty, non-null map.
     */
    fun isEmpty(): Boolean {
        return this.company == null && this.email == null && this.customData == null && this.firedTriggers == null && this.firstSeen == null && this.name == null && this.phone == null && this.referrer == null && this.source == null && this.userId == null && (this.blocked == null || !this.blocked!!)
    }

    /**
     * user_id, name, email and company are always present, possibly with null values, while phone
     * and custom_data appear only when set. For name Ann and nothing else, the result is
     * {data={attributes={user_id=null, name=Ann, email=null, company=null}, type=customer}}.
     */
    fun toHashMap(): HashMap<String, Any?> {
        val attrs = hashMapOf<String, Any?>(
                "user_id" to userId,
                "name" to name,
                "email" to email,
                "company" to company
        )

        if (phone != null) {
            attrs["phone"] = phone
        }

        if (customData != null) {
            attrs["custom_data"] = customData
        }

        return hashMapOf("data" to hashMapOf("attributes" to attrs, "type" to "customer"))
    }

    @Suppress("UNCHECKED_CAST")
    fun getAttributesMap(): Map<String, Any?>? {
        // Unwraps the attributes map built by toHashMap; the safe casts yield null instead of
        // throwing if the nesting does not match.
        return toHashMap()["data"].let { (it as? Map<String, Any?>) }?.get("attributes").let { it as? Map<String, Any?> }
    }

    @Keep
    class Builder(val user: HCUser? = null) {
        var name: String? = null
        var email: String? = null
        var company: String? = null
        var phone: String? = null
        var customData: Map<String, Any?>? = null
        var userId: String? = null

        /**
         * Copies only the six fields the builder can set, so blocked, serverId and the server-side
         * fields of the source user are not carried over.
         */
        init {
            if (user != null) {
                customData = user.customData
                email = user.email
                name = user.name
                phone = user.phone
                company = user.company
                userId = user.userId
            }
        }

        fun withName(value: String) = apply { this.name = value }
        fun withEmail(value: String) = apply { this.email = value }
        fun withCompany(value: String) = apply { this.company = value }
        fun withPhone(value: String) = apply { this.phone = value }
        fun withUserId(value: String) = apply { this.userId = value }
        fun withCustomData(customData: Map<String, Any?>?) = apply { this.customData = customData }

        fun build(): HCUser {
            return HCUser(this)
        }
    }

    /**
     * Changes this instance in place and returns it, leaving userId and the server-side fields
     * untouched. Custom data is combined with incoming keys winning: {a=1, b=2} merged with {b=3}
     * gives {a=1, b=3}.
     */
    fun merge(user: HCUser): HCUser {
        if (user.name != null) {
            name = user.name
        }

        if (user.email != null) {
            email = user.email
        }

        if (user.phone != null) {
            phone = user.phone
        }

        if (user.company != null) {
            company = user.company
        }

        if (user.customData != null) {
            if (customData == null) {
                customData = user.customData
            } else {
                customData = customData!! + user.customData!!
            }
        }

        return this
    }

    companion object {
        @JvmStatic
        fun createEmpty(): HCUser {
            return HCUser.Builder().build()
        }

        /**
         * Removes the name, email, phone and company entries from the caller's map as a side
         * effect. Every other key, including any user_id, is copied into customData, which is set
         * even when it is empty.
         */
        fun fromMap(data: MutableMap<String, String>): HCUser {
            val name = data["name"]
            data.remove("name")

            val email = data["email"]
            data.remove("email")

            val phone = data["phone"]
            data.remove("phone")

            val company = data["company"]
            data.remove("company")

            // Remaining entries become custom data
            val customData = hashMapOf<String, String?>()
            for (k in data.keys) {
                customData[k] = data[k]
            }

            val builder = HCUser.Builder()
            if (name != null) {
                builder.withName(name)
            }

            if (email != null) {
                builder.withEmail(email)
            }

            if (phone != null) {
                builder.withPhone(phone)
            }

            if (company != null) {
                builder.withCompany(company)
            }

            builder.withCustomData(customData)

            return builder.build()
        }
    }

    override fun toString(): String {
        return "HCUser(company=$company, customData=$customData, email=$email, firedTriggers=$firedTriggers, firstSeen=$firstSeen, name=$name, phone=$phone, referrer=$referrer, source=$source, userId=$userId)"
    }
}
