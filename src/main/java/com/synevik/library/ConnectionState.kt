package com.synevik.library

/** Whether the chat's agents are online, and whether one of them is typing. */
enum class ConnectionState { ONLINE, OFFLINE, SOMEONE_TYPING }

/** The agent who is typing. */
typealias TypingData = HcUserModel
