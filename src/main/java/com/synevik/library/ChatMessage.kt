/*
 * Holds one chat message read from JSON by Gson through the @SerializedName keys, plus two
 * @Transient flags that Gson skips in both directions. The text getters turn blank strings into
 * null, so callers only need a null check. The kind checks compare the type string, and the sender
 * check compares from. The broadcast checks combine from == "agent", a non-null broadcast id, the
 * broadcast's sendingType and its type code.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; when Gson uses
 * it, keys absent from the JSON keep these defaults, such as chat = -1 and isAccessibleByCustomers
 * = true.
 */
class ChatMessage(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("broadcastId")
    private val broadcastId: Int? = null,

    @SerializedName("cid")
    var cid: String? = null,

    @SerializedName("subject")
    val subject: String? = null,

    @SerializedName("agent")
    val agent: Int? = null,

    @SerializedName("read")
    var isRead: Boolean = false,

    @SerializedName("createdAt")
    var createdAt: TimeData = TimeData(),

    @SerializedName("updatedAt")
    private val updatedAt: TimeData? = null,

    @SerializedName("notifyByEmail")
    private val notifyByEmail: Boolean = false,

    @SerializedName("edited")
    val edited: Boolean = false,

    @SerializedName("customerNotified")
    private val customerNotified: Boolean = false,

    @SerializedName("isResendIfUnseenDisabled")
    private val isResendIfUnseenDisabled: String? = null,

    @SerializedName("chat")
    var chat: Int = -1,

    @SerializedName("optionSelectionReply")
    val optionSelectionReply: OptionSelectionReply? = null,

    @SerializedName("broadcastChat")
    val broadcastChat: Int = 0,

    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("accessibleByCustomers")
    val isAccessibleByCustomers: Boolean = true,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("unreadMessagesCount")
    private val unreadMessagesCount: Int = 0,

    @SerializedName("from")
    var from: String = "",

    @SerializedName("parameters")
    var parameters: ChatMessageRequest? = null,

    @SerializedName("content")
    val content: List<ContentBlock>? = null,

    @SerializedName("broadcast")
    var broadcast: BroadcastInfo? = null,
) {

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("htmlText")
    private var htmlText: String? = null

    @SerializedName("emailText")
    private var emailText: String? = null

    // These three fields have no @SerializedName, so Gson uses the field names themselves as JSON
    // keys.
    var files: List<ContentPart>? = null

    var techData: TechData? = null

    var attachmentList: AttachmentList? = null

    /** True while the message is on its way; the SDK's own mark, not sent or read. */
    @Transient
    var sending: Boolean = false

    /** Who answered a bot's question and how; the SDK's own mark, not sent or read. */
    @Transient
    var author: MessageAuthor? = null

    @SerializedName("markdownText")
    private var markdownText: String? = null

    // Both missing and blank text give null: "   " fails StringUtils2.isBlank and reads as null.
    // setText stores its value unchanged, so after setText("") this still returns null.
    fun getText(): String? {
        return text?.takeIf { !StringUtils2.isBlank(it) }
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun getMarkdownText(): String? {
        return markdownText?.takeIf { !StringUtils2.isBlank(it) }
    }

    fun getEmailText(): String? {
        return emailText?.takeIf { !StringUtils2.isBlank(it) }
    }

    fun getHtmlText(): String? {
        return htmlText?.takeIf { !StringUtils2.isBlank(it) }
    }

    // Matching is exact and case-sensitive, so a type of "Email" is not an email; the same holds
    // for isMessage and isTech.
    fun isEmail(): Boolean {
        return type == "email"
    }

    // True only when from is "agent", type is "message" and customerNotified is true.
    fun isAgentMessageNotified(): Boolean {
        return isFromAgent() && isMessage() && customerNotified
    }

    fun isMessage(): Boolean {
        return type == "message"
    }

    fun isTech(): Boolean {
        return type == "tech"
    }

    // A "knowledgeBase" message whose attachmentList is still null counts as false.
    fun isKnowledgeBase(): Boolean {
        return type == "knowledgeBase" && attachmentList != null
    }

    fun isFromAgent(): Boolean {
        return from == "agent"
    }

    // Requires an agent message with a broadcast id; sendingType 1 reads as active and 2 as
    // secondary, and a null broadcast gives false.
    fun isBroadcastActive(): Boolean {
        return hasBroadcastId() && broadcast?.sendingType == 1
    }

    // The type code checks (1 scheduled, 2 sent, 3 completed) skip the agent and id test, so they
    // can be true for a customer message.
    fun isBroadcastScheduled(): Boolean {
        return broadcast?.type == 1
    }

    fun isBroadcastSent(): Boolean {
        return broadcast?.type == 2
    }

    fun isBroadcastSecondary(): Boolean {
        return hasBroadcastId() && broadcast?.sendingType == 2
    }

    // Reads broadcast?.id, not the private broadcastId field.
    fun hasBroadcastId(): Boolean {
        return isFromAgent() && broadcast?.id != null
    }

    fun isBroadcastActiveAndScheduled(): Boolean {
        return isBroadcastActive() && isBroadcastScheduled()
    }

    // Example: an agent message with broadcast id set, sendingType 2 and type 1 gives true here,
    // while isBroadcastActiveAndScheduled gives false.
    fun isBroadcastDeliveredToAgent(): Boolean {
        return isBroadcastSecondary() && isBroadcastScheduled()
    }

    fun isBroadcastSentToAgent(): Boolean {
        return isBroadcastSecondary() && isBroadcastSent()
    }

    fun isBroadcastCompleted(): Boolean {
        return broadcast?.type == 3
    }
    
}
