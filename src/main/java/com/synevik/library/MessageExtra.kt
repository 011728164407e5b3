package com.synevik.library

/** Where an outgoing message goes besides its chat: a broadcast's reply, or a department for a new chat. */
class MessageExtra(
    val isBroadcastReply: Boolean = false,
    val department: String? = null,
    val departmentId: Int? = null,
)
