/*
 * Holds one chat's state and folds fresh snapshots into an existing instance. merge takes from the
 * incoming chat only the fields it carries: a non-null status along with its closed flag, a
 * non-null agent, a positive heardFrom, a non-negative unread count and a non-null last message.
 * The communicated-agents set is replaced on every merge. Equality and hashing cover only six
 * fields, so two chats that differ in, say, id or draft text still compare equal.
 */
package com.synevik.library

data class ChatInfo
constructor(
    var id: Int = -1,
    var heardFrom: Long = 0,
    var status: Int? = null,
    private var createdAt: Long = 0,
    private var dateToSort: Long = 0,
    private var lastMessageAt: Long = 0,
    var lastMessage: Message? = null,
    var customer: HcUserModel  = HcUserModel(),
    var agent: Int? = null,
    private var closedBy: Any = Any(),
    private var lastCustomerSubject: Any = Any(),
    private var notes: Any = Any(),
    private var closedAt: Long? = null,
    var rating: Int? = null,
    var isOnline: Boolean = false,
    var communicatedAgents: MutableSet<Int> = mutableSetOf(),
    var draftMessage: String? = null,
    var unreadMessagesCount: Int = -1,
    var isClosed: Boolean = false,
    var isBroadcast: Boolean = false,
    var isUnreadCounterCleared: Boolean = false,
    var flagAddUnread: Boolean = false,
    private var departmentId: Int? = null,
    private var applicationId: Int? = null,
    private var tags: List<Tag>? = null,
    var isLockedByBot: Boolean = false
) {
    // Compares customer, unread count, online flag, last message, status and heardFrom; any object
    // that is not a ChatInfo yields false.
    override fun equals(other: Any?): Boolean {
        return if (other is ChatInfo) {
            customer == other.customer
                    && unreadMessagesCount == other.unreadMessagesCount
                    && isOnline == other.isOnline
                    && lastMessage == other.lastMessage
                    && status == other.status
                    && heardFrom == other.heardFrom
        } else false
    }

    // Hash over the same fields that equals() compares
    override fun hashCode(): Int {
        return listOf(customer, unreadMessagesCount, isOnline, lastMessage, status, heardFrom).hashCode()
    }

    companion object

    // Changes and returns this instance, so callers keep the same object; the incoming lastMessage
    // is not stored directly but passed to Message(it) to build a new one.
    fun merge(chat: ChatInfo): ChatInfo {
        chat.status?.let {
            status = it
            isClosed = chat.isClosed
        }
        communicatedAgents.clear()
        communicatedAgents.addAll(chat.communicatedAgents)
        chat.agent?.let {
            agent = it
        }
        if (chat.heardFrom > 0) {
            heardFrom = chat.heardFrom
        }
        // The default of -1 is skipped: only counts of 0 or more overwrite the local one.
        if (chat.unreadMessagesCount >= 0) {
            unreadMessagesCount = chat.unreadMessagesCount
        }

        // This runs after the copy, so the cleared flag wins: an incoming count of 5 with the flag
        // set still leaves 0.
        if (chat.isUnreadCounterCleared) {
            unreadMessagesCount = 0
        }

        // Only a zero count is bumped, so 0 becomes 1 while 3 stays 3.
        if (chat.flagAddUnread) {
            if (unreadMessagesCount == 0) unreadMessagesCount++
        }
        chat.lastMessage?.let {
            lastMessage = Message(it)
        }

        return this
    }
}
