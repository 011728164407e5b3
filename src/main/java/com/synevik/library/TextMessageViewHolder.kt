/*
 * Binds a text chat message to an HcMessageView. bind runs the base binding, themes the view for
 * the message's side, sets width limits and the message parts, and makes a long press copy the
 * text. Clicks inside the text come back through a TextListener that forwards each event to the
 * shared MessageListener, adding the sender's type and id where that listener takes them.
 */
package com.synevik.library

import android.view.View
import com.synevik.library.utils.views.messages.HcMessageView

internal class TextMessageViewHolder(
    view: View,
    themeController: ThemeController,
    isLeftAligned: Boolean,
    listener: MessageListener
) : ChatMessageViewHolder(view, themeController, isLeftAligned, listener) {

    private val messageView: HcMessageView = view.requireViewById(R.id.hc_text_group_chat_message)

    override fun applyTheme(themeController: ThemeController) {
        messageView.author = isOwnMessageSide()
        messageView.applyTheme(themeController)
    }

    override fun getViewType(message: Message): Int = when {
        // An emoji-only message gets view type 0; this reads the view's current state, so the
        // result follows whatever parts were last set into it.
        messageView.isOnlyEmoji -> 0
        else -> super.getViewType(message)
    }

    override fun onRecycle(message: Message) {
    }

    override fun bindContent(message: Message?) {
        messageView.setParts(message?.parts)
    }

    override fun bind(
        message: Message,
        messageSystemCallback: Boolean,
        itemPosition: ItemPosition
    ) {
        super.bind(message, messageSystemCallback, itemPosition)
        applyTheme(themeController)
        messageView.apply {
            textListener = createTextListener(message)
            typeface = this@TextMessageViewHolder.typeface
            maxWidth = 0
            maxWidthPercent = 0.7f
            setParts(message.parts)
        }
        itemView.setOnLongClickListener { view ->
            ChatContextUtils.copyToClipboard(
                itemView.context,
                message.text ?: return@setOnLongClickListener true
            )
            true
        }
    }

    /**
     * The listener captures the message being bound, so sender details come from that message;
     * tag, article and empty-part events instead read currentAuthor or currentMessage at click
     * time.
     */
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
                listener.onFileClick(attachment.url, attachment.name, attachment.mimeType)
            }

            override fun onTagClick(tag: String?, attachment: Attachment?) {
                listener.onTagClick(currentAuthor?.name, tag, attachment, boundMessage)
            }

            override fun onCodeLongClick() {
                // A long press on a code block is handled as a click on the whole message.
                onMessageClick()
            }

            override fun onQuoteRequest(quote: String?, cb: Function1<LinkPreview?, Unit>) {
                listener.onQuoteRequest(quote, cb)
            }

            override fun onArticleRequest(index: Int, cb: Function1<Message.ArticleSource, Unit>) {
                // Without a current message the id passed is -1.
                listener.onArticleRequest(currentMessage?.id ?: -1, index, cb)
            }

            override fun onArticleClick(source: Message.ArticleSource) {
                listener.onArticleClick(source)
            }

            override fun onDataClick(data: LinkPreview?) {
                // A null preview is ignored and nothing is forwarded.
                data ?: return
                listener.onDataClick(
                    data.sourceUrl,
                    data.title,
                    data.linkToPlay,
                    data.thumbnail,
                    data.hostingName,
                    boundMessage.sender?.type,
                    boundMessage.sender?.id
                )
            }

            override fun onEmptyPartRemoved() {
                val message = currentMessage ?: return
                listener.onEmptyPartRemoved(message)
            }

        }

}
