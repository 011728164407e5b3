package com.synevik.library

import android.view.View
import com.synevik.library.utils.views.messages.HcMessageView

internal class TextMessageViewHolder(
    view: View,
    themeController: ThemeController,
    isLeftAligned: Boolean,
    listener: MessageListener
) : ChatMessageViewHolder(view, themeController, isLeftAligned, listener) {

    private val messageView: HcMessageView = view.findViewById(R.id.hc_text_group_chat_message)

    override fun applyTheme(themeController: ThemeController) {
        messageView.setAuthor(super.userAvatarAlive)
        messageView.applyTheme(themeController)
    }

    override fun getViewType(message: Message): Int = when {
        // The view's current content decides the type, so this reflects whatever was last bound.
        messageView.isOnlyEmoji() -> 0
        else -> super.getViewType(message)
    }

    override fun onRecycle(message: Message) {
    }

    override fun bindMessage(
        message: Message,
        messageSystemCallback: Boolean,
        itemPosition: ItemPosition
    ) {
        super.bindMessage(message, messageSystemCallback, itemPosition)
        // Theme is applied after the base bind so the author set by it is used.
        applyTheme(themeController)
        messageView.apply {
            setTextListener(createTextListener(message))
            setTypeface(messageFont)
            // A null maxWidth is passed as 0.
            setMaxWidth(maxWidth ?: 0)
            setMaxWidthPercent(0.7f)
            setParts(message.parts)
            bindMessageState(message)
        }
        itemView.setOnLongClickListener { view ->
            ChatContextUtils.copyToClipboard(
                itemView.context,
                message.text ?: return@setOnLongClickListener true
            )
            true
        }
    }

    private fun createTextListener(boundMessage: Message): HcMessageView.TextListener =
        object : HcMessageView.TextListener {

            override fun onPhoneClick(number: String) {
                listener.onPhoneClick(number, boundMessage.sender?.type, boundMessage.sender?.id)
            }

            override fun onLinkClick(url: String) {
                listener.onLinkClick(url, boundMessage.sender?.type, boundMessage.sender?.id)
            }

            override fun onEmailClick(email: String) {
                listener.onEmailClick(email, boundMessage.sender?.type, boundMessage.sender?.id)
            }

            override fun onFileClick(attachment: Message.AttachmentItem) {
                listener.onFileClick(attachment.url, attachment.name, attachment.type)
            }

            override fun onTagClick(tag: String?, attachment: Attachment?) {
                listener.onTagClick(chatOf?.name, tag, attachment, boundMessage)
            }

            override fun onCodeLongClick() {
                handleLongClick()
            }

            override fun onQuoteRequest(quote: String?, cb: Function1<LinkPreview?, Unit>) {
                listener.onQuoteRequest(quote, cb)
            }

            override fun onArticleRequest(index: Int, cb: Function1<Message.ArticleSource, Unit>) {
                // -1 stands in when no message is bound.
                listener.onArticleRequest(messageOf?.id ?: -1, index, cb)
            }

            override fun onArticleClick(source: Message.ArticleSource) {
                listener.onArticleClick(source)
            }

            override fun onDataClick(data: LinkPreview?) {
                // Clicks with no preview data are ignored.
                data ?: return
                listener.onDataClick(
                    data.url,
                    data.title,
                    data.description,
                    data.imageUrl,
                    data.siteName,
                    boundMessage.sender?.type,
                    boundMessage.sender?.id
                )
            }

            override fun onEmptyPartRemoved() {
                // Skipped when no message is bound.
                val message = messageOf ?: return
                listener.onEmptyPartRemoved(message)
            }

        }

}
