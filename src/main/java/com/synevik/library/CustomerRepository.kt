package com.synevik.library

import com.synevik.library.core.models.user.HCUser

/**
 * The customer the SDK works for: the host's user id (text), the server's customer id (position),
 * the chat group (tag), the customer resource's id (serverId) and the user's attributes.
 */
interface CustomerRepository {

    var text: String?

    var tag: Int?

    var user: HCUser?

    val position: Int?

    val name: String?

    val serverId: Int

    val isRegistered: Boolean

    fun setPosition(position: Int?)

    fun setServerId(id: Int)

    fun setRegistered(registered: Boolean)

    /** The host's user id as the auth request sends it; null for an anonymous customer. */
    fun getCustomerId(): String?

    /** The server's customer id, and whether the customer is still to be registered. */
    fun getIntCustomerIdWithFlag(): Pair<Int?, Boolean>

    /** Brings back the user id that was stored before the last change of it. */
    fun rollback()

    fun addTag(tag: String)

    fun clearUserData()

    /**
     * Clears the [CustomerRepository].
     */
    fun clear2(loading: Boolean = false)

    fun reset()
}
