package com.synevik.library

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A customer's message on its way to the server.
 */
class BotResponse private constructor(builder: Builder) {

    /** The local id of the message until the server answers with its own; also the request's cid. */
    val id: String = UUID.randomUUID().toString()
    /**
     * A missing chat id becomes -1, which isNewChat reads as starting a new chat.
     */
    val chatId: Int = builder.chatId ?: -1
    val messageId: Int? = builder.messageId
    val authorId: Int? = builder.authorId
    val isSystem: Boolean = builder.isSystem
    var text: String? = builder.text
    /**
     * Starts as the builder's text, or "" for null. Setting text later leaves textRaw unchanged.
     */
    var textRaw: String = builder.text ?: ""
    val sendTimestamp: Long = builder.sendTimestamp
    val sender: String = builder.sender
    val localSendAsSystem: Boolean = builder.localSendAsSystem
    var file: MessageFile? = builder.file
    val action: BotRequest? = builder.action
    val ignoreOnlineStatus: Boolean = builder.ignoreOnlineStatus
    val botId: Int? = builder.botId
    val extra: MessageExtra? = builder.extra
    val cannedResponseId: String? = builder.cannedResponseId
    val agentId: Int? = builder.agentId
    /**
     * Not set by the builder; every new message starts as not failed.
     */
    var failed: Boolean = false

    /**
     * Both read null when the message has no extra.
     */
    val department: String? get() = extra?.department
    val departmentId: Int? get() = extra?.departmentId

    /** A reply in a broadcast's chat. */
    val isBroadcastReply: Boolean get() = extra?.isBroadcastReply == true

    /** No chat yet: the message starts one. */
    val isNewChat: Boolean get() = chatId < 0

    /** An answer to a bot's question, sent to the bot gateway. */
    val isBotReply: Boolean get() = action != null

    /** A new text for a message already sent. */
    val isEdit: Boolean get() = messageId != null

    /**
     * Every field has a default, so build() always succeeds. A chatId left null makes a new chat.
     */
    class Builder {
        internal var messageId: Int? = null
        internal var chatId: Int? = null
        internal var authorId: Int? = null
        internal var isSystem = false
        internal var text: String? = null
        /**
         * Taken when the builder is made, not at build(), so a builder kept for a while stamps the
         * earlier time.
         */
        internal var sendTimestamp = System.currentTimeMillis()
        /**
         * Messages count as the customer's unless sender is set.
         */
        internal var sender = "customer"
        internal var localSendAsSystem = false
        internal var file: MessageFile? = null
        internal var action: BotRequest? = null
        internal var ignoreOnlineStatus = false
        internal var botId: Int? = null
        internal var extra: MessageExtra? = null
        internal var cannedResponseId: String? = null
        internal var agentId: Int? = null

        fun messageId(value: Int?) = apply { messageId = value }
        fun chatId(value: Int?) = apply { chatId = value }
        /**
         * The id and the system flag are set together so that one is never changed without the
         * other.
         */
        fun author(id: Int?, system: Boolean) = apply { authorId = id; isSystem = system }
        fun text(value: String?) = apply { text = value }
        fun sendTimestamp(value: Long) = apply { sendTimestamp = value }
        fun sender(value: String) = apply { sender = value }
        fun localSendAsSystem(value: Boolean) = apply { localSendAsSystem = value }
        fun file(value: MessageFile?) = apply { file = value }
        fun action(value: BotRequest?) = apply { action = value }
        fun ignoreOnlineStatus(value: Boolean) = apply { ignoreOnlineStatus = value }
        fun botId(value: Int?) = apply { botId = value }
        fun extra(value: MessageExtra?) = apply { extra = value }
        fun cannedResponseId(value: String?) = apply { cannedResponseId = value }
        fun agentId(value: Int?) = apply { agentId = value }
        fun build() = BotResponse(this)
    }

    /** A file the message carries: the picked file until it is uploaded, then the uploaded one. */
    class MessageFile(
        val cdnName: String?,
        val format: String?,
        val fileName: String?,
        val size: Long,
        val mimeType: String?,
        val attachment: Attachment?,
    ) {
        class Builder {
            private var cdnName: String? = null
            private var format: String? = null
            private var fileName: String? = null
            private var size = 0L
            private var mimeType: String? = null
            private var attachment: Attachment? = null

            fun cdnName(value: String?) = apply { cdnName = value }
            fun format(value: String?) = apply { format = value }
            fun fileName(value: String?) = apply { fileName = value }
            fun size(value: Long) = apply { size = value }
            fun mimeType(value: String?) = apply { mimeType = value }
            fun attachment(value: Attachment?) = apply { attachment = value }
            /**
             * Unset fields stay null, and size stays 0.
             */
            fun build() = MessageFile(cdnName, format, fileName, size, mimeType, attachment)
        }
    }

    /** The bot reply a message carries, built as the gateway's request. */
    class MessageAction {
        class Builder {
            /**
             * The mutation's text, empty unless set.
             */
            private var query = ""
            private var stepId: String? = null
            private var label: String? = null
            private var value: String? = null
            private var uniqueKey: String? = null

            fun query(value: String) = apply { query = value }
            fun stepId(value: String?) = apply { stepId = value }
            fun label(value: String?) = apply { label = value }
            fun value(value: String?) = apply { this.value = value }
            fun uniqueKey(value: String?) = apply { uniqueKey = value }
            /**
             * MessageAction itself is never made: build() returns the gateway's BotRequest.
             * Reply's parameter order is stepId, uniqueKey, value, label, not the order of the
             * setters.
             */
            fun build() = BotRequest(query, BotRequest.Variables(BotRequest.Reply(stepId, uniqueKey, value, label)))
        }
    }

    /**
     * A reply to the chat bot: the GraphQL mutation and its variables, sent to the bot gateway.
     */
    class BotRequest(
        @SerializedName("query") val query: String = "",
        @SerializedName("variables") val variables: Variables? = null,
    ) {
        /**
         * Serialized as {"reply": {...}}, with the keys the mutation's variables expect.
         */
        class Variables(@SerializedName("reply") val reply: Reply? = null)

        /** The workflow step replied to, the reply's key and the chosen value or typed label. */
        class Reply(
            @SerializedName("stepId") val stepId: String? = null,
            @SerializedName("uniqueKey") val key: String? = null,
            @SerializedName("value") val value: String? = null,
            @SerializedName("label") val label: String? = null,
        )
    }
}
