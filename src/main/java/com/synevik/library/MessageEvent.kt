package com.synevik.library

/** A change to the chat's messages: new ones, one changed (sent, read), one deleted. */
internal sealed class MessageEvent {
    /**
     * Added carries a batch; Updated and Deleted carry one message each.
     */
    class Added(val messages: List<Message>) : MessageEvent()
    class Updated(val message: Message) : MessageEvent()
    class Deleted(val message: Message) : MessageEvent()
}
