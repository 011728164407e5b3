package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * This data class represents an individual chat.
 *
 * The [id] field holds the ID of the chat.
 * The [broadcastChatId] field holds the chat broadcast ID.
 * The [status] field holds the status of the chat.
 * The [applicationId] field holds the aplication ID.
 * The [createdAt] field holds the data, when the chat was created.
 * The [lastMessageAt] field holds the data, when the last message in the chat was sent.
 * The [lastMessage] field holds the data of the last message sent in the chat.
 * The [customer] field holds the customer's data.
 * The [lastCommunicatedAgentId] field holds the ID of the last agent, with whom the customer communicated.
 * The [communicatedAgents] field holds the list of agents, with whom the customer communicated.
 * The [closedAt] field holds the data, when the chat was closed.
 * The [unreadMessagesCount] field holds the number of unread in the chat messages.
 * The [type] field holds the [NChatData] type.
 * The [rating] field holds rating of chat.
 * The [department] field holds department of chat.
 * The [locked] field holds lock of chat.
 */
data class NChatData(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("broadcastChat")
    val broadcastChatId: Int? = null,
    @SerializedName("heardFrom")
    val heardFrom: TimeData? = null,
    @SerializedName("dateToSort")
    val dateToSort: TimeData? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("applicationId")
    val applicationId: Int? = null,
    @SerializedName("createdAt")
    val createdAt: TimeData = TimeData(),
    @SerializedName("lastMessageAt")
    val lastMessageAt: TimeData? = null,
    @SerializedName("lastMessage")
    val lastMessage: ChatMessage? = null,
    @SerializedName("customer")
    val customer: MessageRequest2 = MessageRequest2(),
    @SerializedName("agent")
    val agent: Int? = null,
    @SerializedName("lastCommunicatedAgentId")
    val lastCommunicatedAgentId: Int? = null,
    @SerializedName("communicatedAgents")
    val communicatedAgents: List<Int>? = null,
    @SerializedName("closedBy")
    val closedBy: String? = null,
    @SerializedName("lastCustomerSubject")
    val lastCustomerSubject: Any? = Any(),
    @SerializedName("notes")
    val notes: Any? = Any(),
    @SerializedName("closedAt")
    val closedAt: TimeData? = null,
    @SerializedName("unreadMessagesCount")
    val unreadMessagesCount: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("department")
    val department: Int? = null,
    @SerializedName("locked")
    val locked: Boolean? = null
) {

    /**
     * Not mapped by SerializedName like the fields above. It stays null unless assigned inside this class,
     * because the setter is private.
     */
    var extra: ItemList? = null
        private set

    /**
     * True only for an exact match; a null or differently cased type gives false. The class
     * documentation mentions broadcastChatId, but this getter never reads it.
     */
    val isBroadcastChat: Boolean
        get() = type == "broadcastChat"
}
