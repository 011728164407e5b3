/*
 * Contract for a messaging layer covering sending messages, paging history, subscribing to events,
 * managing the device and connection, and reporting taps on message content. Most results come
 * back through callback lambdas; only getConversation, getCurrentChat and isConnected return a
 * value directly.
 */
package com.synevik.library

internal interface MessageListener {
    fun setUserCallback(source: Message.ArticleSource)

    /**
     * Each send method that takes a conversationId accepts null, so implementations must handle a
     * message that has no conversation.
     */
    fun sendRating(
        rating: String,
        messageId: MessageSource,
        conversationId: Int?
    )

    fun sendMessageWithMetadata(
        message: String,
        metadata: String,
        metaTitle: String,
        metaImage: String,
        metaDescription: String,
        messageId: MessageSource,
        conversationId: Int?
    )

    fun sendVoiceMessage(
        extension: String,
        filePath: MessageSource,
        conversationId: Int?
    )

    /**
     * Unlike the other send methods, this one takes no message id or conversation id.
     */
    fun sendFileMessage(
        filePath: String,
        fileExtension: Attachment,
        fileName: String
    )

    fun sendTextMessage(
        message: String,
        messageId: MessageSource,
        conversationId: Int?
    )

    fun subscribeToEvents(
        eventTitle: String,
        callback: (data: LinkPreview) -> Unit
    )

    fun getConversation(id: Int?): HcUserModel

    fun getCurrentChat(): HcUserModel

    /**
     * The loaded page is delivered only through callback, as a single Message.ArticleSource.
     */
    fun loadPage(
        page: Int,
        perPage: Int,
        callback: (Message.ArticleSource) -> Unit
    )

    fun isConnected(): Boolean

    fun startConversation(
        userData: String,
        description: String,
        topic: Attachment,
        message: Message
    )

    fun updateDevice(deviceId: String?, message: Message)

    fun registerDevice(message: Message)

    fun disconnect()

    /**
     * The click handlers take the sender role and id as nullable, so the sender of the tapped item
     * may be unknown.
     */
    fun onPhoneClick(number: String, senderType: Message.Role?, senderId: Int?)

    fun onLinkClick(url: String, senderType: Message.Role?, senderId: Int?)

    fun onEmailClick(email: String, senderType: Message.Role?, senderId: Int?)

    fun onFileClick(url: String?, name: String?, mimeType: String?)

    fun onTagClick(authorName: String?, tag: String?, attachment: Attachment?, message: Message)

    /**
     * The callback accepts null, so the receiver must handle a missing LinkPreview.
     */
    fun onQuoteRequest(quote: String?, callback: (LinkPreview?) -> Unit)

    fun onArticleRequest(messageId: Int, index: Int, callback: (Message.ArticleSource) -> Unit)

    fun onArticleClick(source: Message.ArticleSource)

    fun onDataClick(url: String?, title: String?, description: String?, imageUrl: String?, siteName: String?,
                    senderType: Message.Role?, senderId: Int?)

    fun onEmptyPartRemoved(message: Message)
}
