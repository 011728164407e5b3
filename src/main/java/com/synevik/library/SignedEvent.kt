/*
 * A Gson-mapped event carrying an id, an integer validity value and a signature. The signature is
 * also read from the capitalised key "Signature". Equality and hashing both use all three fields,
 * so equal events hash alike.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class SignedEvent {

    @SerializedName("event_id")
    private var eventId: String? = null

    @SerializedName("valid_until")
    private var validUntil: Int = 0

    @SerializedName(value = "signature", alternate = ["Signature"])
    private var signature: String? = null

    /**
     * Two events are equal only when their id, their validUntil and their signature all match; two
     * null values count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignedEvent) return false

        if (eventId != other.eventId) return false
        if (validUntil != other.validUntil) return false
        if (signature != other.signature) return false
        return true
    }

    /**
     * Accepts a null eventId or signature, like equals.
     */
    override fun hashCode(): Int {
        var result = eventId?.hashCode() ?: 0
        // Multiplying by 31 before each addition makes the hash depend on field order.
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(event=$eventId, validUnit=$validUntil, signature=$signature)"
    }
}
