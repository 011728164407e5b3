package com.synevik.library

/**
 * By default from is empty, so isFromAgent and every broadcast-id check stay false until from is
 * set.
 */
class ChatMessage(

    @nx2("id")
    val id: Int = 0,

    @nx2("broadcastId")
    private val broadcastId: Int? = null,

    @nx2("cid")
    var cid: String? = null,

    @nx2("subject")
    val subject: String? = null,

    @nx2("agent")
    val agent: Int? = null,

    @nx2("read")
    var isRead: Boolean = false,

    @nx2("createdAt")
    var createdAt: TimeData = TimeData(),

    @nx2("updatedAt")
    private val updatedAt: TimeData? = null,

    @nx2("notifyByEmail")
    private val notifyByEmail: Boolean = false,

    @nx2("edited")
    val edited: Boolean = false,

    @nx2("customerNotified")
    private val customerNotified: Boolean = false,

    @nx2("isResendIfUnseenDisabled")
    private val isResendIfUnseenDisabled: String? = null,

    @nx2("chat")
    var chat: Int = -1,

    @nx2("optionSelectionReply")
    val optionSelectionReply: OptionSelectionReply? = null,

    @nx2("broadcastChat")
    val broadcastChat: Int = 0,

    @nx2("externalId")
    val externalId: String? = null,

    @nx2("accessibleByCustomers")
    val isAccessibleByCustomers: Boolean = true,

    @nx2("type")
    var type: String? = null,

    @nx2("unreadMessagesCount")
    private val unreadMessagesCount: Int = 0,

    @nx2("from")
    var from: String = "",

    @nx2("parameters")
    var parameters: ChatMessageRequest? = null,

    @nx2("content")
    val content: List<ContentBlock>? = null,

    @nx2("broadcast")
    var broadcast: BroadcastInfo? = null,
) {

    @nx2("text")
    private var text: String? = null

    @nx2("htmlText")
    private var htmlText: String? = null

    @nx2("emailText")
    private var emailText: String? = null

    var recipients: List<ContentPart>? = null

    var author: TechData? = null

    var knowledgeBase: AttachmentList? = null

    @nx2("markdownText")
    private var markdownText: String? = null

    /**
     * Returns null both when text is unset and when StringUtils2.t accepts the stored value; the
     * setter stores the value unfiltered.
     */
    fun getText(): String? {
        return text?.takeIf { !StringUtils2.t(it) }
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun getMarkdownText(): String? {
        return markdownText?.takeIf { !StringUtils2.t(it) }
    }

    fun getEmailText(): String? {
        return emailText?.takeIf { !StringUtils2.t(it) }
    }

    fun getHtmlText(): String? {
        return htmlText?.takeIf { !StringUtils2.t(it) }
    }

    fun isEmail(): Boolean {
        return type == "email"
    }

    fun isAgentMessageNotified(): Boolean {
        return isFromAgent() && isMessage() && customerNotified
    }

    fun isMessage(): Boolean {
        return type == "message"
    }

    fun isTech(): Boolean {
        return type == "tech"
    }

    fun isKnowledgeBase(): Boolean {
        // A knowledgeBase-typed message without its attachment list does not count as a knowledge
        // base.
        return type == "knowledgeBase" && knowledgeBase != null
    }

    fun isFromAgent(): Boolean {
        return from == "agent"
    }

    /**
     * Active means sendingType 1 and secondary means sendingType 2; both also require an agent
     * sender and a broadcast id.
     */
    fun isBroadcastActive(): Boolean {
        return hasBroadcastId() && broadcast?.sendingType == 1
    }

    /**
     * Scheduled, sent and completed (type 1, 2, 3) check no sender or id, unlike the active and
     * secondary checks.
     */
    fun isBroadcastScheduled(): Boolean {
        return broadcast?.type == 1
    }

    fun isBroadcastSent(): Boolean {
        return broadcast?.type == 2
    }

    fun isBroadcastSecondary(): Boolean {
        return hasBroadcastId() && broadcast?.sendingType == 2
    }

    fun hasBroadcastId(): Boolean {
        return isFromAgent() && broadcast?.id != null
    }

    fun isBroadcastActiveAndScheduled(): Boolean {
        return isBroadcastActive() && isBroadcastScheduled()
    }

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
