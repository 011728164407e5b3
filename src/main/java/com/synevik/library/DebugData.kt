package com.synevik.library

/** What the chat's debug panel hands the chat to show: messages built on the device. */
internal sealed class DebugData {
    /**
     * The messages are shown as built; nothing here checks or sorts them.
     */
    class Items(val messages: List<Message>) : DebugData()
}
