package com.synevik.library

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
    @nx2("id")
    val id: Int = -1,
    @nx2("broadcastChat")
    val broadcastChatId: Int? = null,
    @nx2("heardFrom")
    val heardFrom: TimeData? = null,
    @nx2("dateToSort")
    val dateToSort: TimeData? = null,
    @nx2("status")
    val status: Int = 0,
    @nx2("applicationId")
    val applicationId: Int? = null,
    @nx2("createdAt")
    val createdAt: TimeData = TimeData(),
    @nx2("lastMessageAt")
    val lastMessageAt: TimeData? = null,
    @nx2("lastMessage")
    val lastMessage: ChatMessage? = null,
    @nx2("customer")
    val customer: MessageRequest2 = MessageRequest2(),
    @nx2("agent")
    val agent: Int? = null,
    @nx2("lastCommunicatedAgentId")
    val lastCommunicatedAgentId: Int? = null,
    @nx2("communicatedAgents")
    val communicatedAgents: List<Int>? = null,
    @nx2("closedBy")
    val closedBy: String? = null,
    @nx2("lastCustomerSubject")
    val lastCustomerSubject: Any? = Any(),
    @nx2("notes")
    val notes: Any? = Any(),
    @nx2("closedAt")
    val closedAt: TimeData? = null,
    @nx2("unreadMessagesCount")
    val unreadMessagesCount: Int? = null,
    @nx2("type")
    val type: String? = null,
    @nx2("rating")
    val rating: Int? = null,
    @nx2("department")
    val department: Int? = null,
    @nx2("locked")
    val locked: Boolean? = null
) {

    /**
     * Not mapped by nx2 like the fields above. It stays null unless assigned inside this class,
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
