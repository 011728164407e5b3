/*
 * A base RecyclerView holder for one chat message bubble. It binds the date header, send status,
 * time, avatar and author name, while subclasses draw the body through bindContent. bind stores
 * the message and its author, which the avatar code, the name code and the click handlers then
 * read. Theme colours are applied separately in bindMessage.
 */
package com.synevik.library

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.goodayapps.widget.AvatarView
import com.synevik.library.utils.views.HCRoundCornerLayout

/**
 * isOwnMessage is fixed per holder and drives the side-specific parts: the status icon, the author
 * name and the avatar spacer.
 */
internal abstract class ChatMessageViewHolder(
    view: View,
    protected val themeController: ThemeController,
    private val isOwnMessage: Boolean,
    protected val listener: MessageListener
) : RecyclerView.ViewHolder(view), ThemeController.ThemeListener {

    /**
     * requireViewById throws when an id is missing, so the layout must contain every view looked
     * up below.
     */
    private val dateText: TextView = itemView.requireViewById(R.id.hc_date_text)
    private val iconContainer: View = itemView.requireViewById(R.id.hc_ic_container)
    private val messageContainer: View = itemView.requireViewById(R.id.main_message_container)
    private val avatarView: AvatarView = itemView.requireViewById(R.id.hc_avatar)
    private val cardLayout: HCRoundCornerLayout = itemView.requireViewById(R.id.hc_card_group_chat_message)
    private val noAvatarSpace: View = itemView.requireViewById(R.id.hc_no_avatar_space)
    private val bubbleContainer: LinearLayout = itemView.requireViewById(R.id.hc_group_chat_message_container)
    private val sentStatusView: AppCompatImageView = itemView.requireViewById(R.id.hc_sent_status)
    private val updatedStatusView: AppCompatImageView = itemView.requireViewById(R.id.hc_updated_status)
    private val timeText: TextView = itemView.requireViewById(R.id.hc_text_group_chat_time)
    private val authorText: TextView = itemView.requireViewById(R.id.hc_text_author)
    private var replyText: TextView = view.requireViewById(R.id.hc_text_re)

    protected val typeface: Typeface? = ResourcesCompat.getFont(view.context, R.font.hc_font_regular)
    private var isOwnMessageFlag: Boolean = false
    /**
     * Click listeners read this when they fire, so they act on the message most recently bound.
     */
    protected var currentMessage: Message? = null
        private set
    protected var currentAuthor: HcUserModel? = null
        private set
    protected var boundPosition: Int? = null
        private set
    private var highlightId: Int? = null

    fun setHighlightId(id: Int?) {
        highlightId = id
    }

    @CallSuper
    open fun bind(message: Message, isDateVisible: Boolean, position: ItemPosition) {
        currentMessage = message
        isOwnMessageFlag = message.isStatusHidden
        val authorId: Int? = message.agentId
        // A message with no agentId is attributed to the current chat; otherwise its author is
        // looked up by that id.
        val author = if (authorId == null) listener.getCurrentChat() else listener.getConversation(authorId)
        // Must be set before updateAvatar and bindAuthor, which both read it.
        currentAuthor = author

        updatedStatusView.visibility = if (message.isUpdated) View.VISIBLE else View.GONE

        bindDate(isDateVisible, message)
        bindStatus(message)
        bindTime(message)

        applyRoundCorners()
        updateAvatar(position, currentAuthor)
        // Reset on every bind so that a recycled holder does not keep a reply line from its
        // previous message.
        replyText.visibility = View.GONE
        bindAuthor(message)
        setClickListeners(cardLayout)

        messageContainer.setOnClickListener {
            bindContent(currentMessage)
        }
    }

    @CallSuper
    open fun setPosition(position: Int?) {
        this.boundPosition = position
    }

    protected fun setClickListeners(vararg views: View) {
        views.forEach { v ->
            v.setOnLongClickListener {
                onMessageClick()
                // Returning true consumes the long press, so it is not also delivered as a click.
                true
            }
            v.setOnClickListener {
                bindContent(currentMessage)
            }
        }
    }

    private fun bindTime(message: Message) {
        timeText.text = message.timeText
        timeText.typeface = typeface
    }

    /**
     * The time colour also tints both status icons so that they match the timestamp.
     */
    open fun bindMessage(message: Message) {
        applyTheme(themeController)

        val color = getBubbleColor(message)
        bubbleContainer.setBackgroundColor(color)

        dateText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))

        val timeColor = themeController.getColor("chatArea.timeTextColor")
        timeText.setTextColor(timeColor)
        sentStatusView.setColorFilter(timeColor)
        updatedStatusView.setColorFilter(timeColor)
    }

    open fun getBubbleColor(message: Message) = when {
        message.isOutgoing -> themeController.getColor("chatArea.outcomingBubbleColor")
        !message.isOutgoing -> themeController.getColor("chatArea.incomingBubbleColor")
        else -> 0
    }

    /**
     * Receives null when a click fires before any message has been bound.
     */
    abstract fun bindContent(message: Message?)

    open fun getViewType(message: Message): Int = message.type.value

    open fun onRecycle(message: Message) {}

    protected fun isOwnMessageSide() = isOwnMessage

    /**
     * Does nothing until a message is bound; the author name passed on may be null.
     */
    open fun onMessageClick() {
        val message = currentMessage ?: return
        val device = currentAuthor?.name

        listener.updateDevice(device, message)
    }

    private fun updateAvatar(
        position: ItemPosition,
        m: HcUserModel?
    ) {
        updateIcons(themeController.getTheme().chatArea.avatarTheme?.isCustomerAvatarVisible == true, position)

        // An author with an avatar image gets the chat background colour. An author without one
        // gets their avatarColor, or the theme's main colour if that is missing.
        val color = when {
            m?.avatar != null -> themeController.getColor("chatArea.backgroundColor")
            else -> m?.avatarColor ?: themeController.getMainColor()
        }

        // Only a lone bubble or the last bubble of a group draws the avatar. For other positions,
        // updateIcons hides the container, so a stale avatar left by recycling is not seen.
        if (position == ItemPosition.SINGLE || position == ItemPosition.LAST) {
            avatarView.setAvatar(
                m?.avatar,
                m?.shortName ?: "?",
                color,
                null
            )
        }
    }

    /**
     * Example: an incoming message that is neither SINGLE nor LAST keeps the container INVISIBLE,
     * which still reserves its space. An own message with hidden avatars collapses the container
     * and shows the spacer instead.
     */
    private fun updateIcons(
        hasIcon: Boolean,
        position: ItemPosition
    ) {
        if (hasIcon || !isOwnMessage) {
            noAvatarSpace.visibility = View.GONE
            when (position) {
                ItemPosition.SINGLE,
                ItemPosition.LAST -> iconContainer.visibility = View.VISIBLE
                else -> iconContainer.visibility = View.INVISIBLE
            }
        } else {
            // Own message without avatar: keep only the spacer
            iconContainer.visibility = View.GONE
            noAvatarSpace.visibility = View.VISIBLE
        }
    }

    private fun applyRoundCorners() {
        // All four corners are rounded, whatever the bubble's position in its group.
        cardLayout.setRoundCorners(true, true, true, true)
    }

    private fun bindDate(isDateVisible: Boolean, message: Message) {
        // A visible header shows "today", "yesterday" or a formatted date.
        dateText.visibility = if (isDateVisible) View.VISIBLE else View.GONE
        if (isDateVisible) {
            val date = message.createdAt
            with(dateText) {
                typeface = this@ChatMessageViewHolder.typeface
                text = when {
                    DateTimeUtils.isToday(date) -> itemView.context.getString(R.string.hc_today)
                    DateTimeUtils.isYesterday(date) -> itemView.context.getString(R.string.hc_yesterday)
                    else -> DateTimeUtils.formatDate(date)
                }
            }
        }
    }

    private fun bindAuthor(message: Message) {
        authorText.setTextColor(themeController.getColor("chatArea.authorNameColor"))

        if (isOwnMessage) {
            authorText.visibility = View.GONE
        } else {
            // The name shows only on the first message of a group or on a lone message, and only
            // when the author has a name.
            val show = currentAuthor?.name != null &&
                    (message.position == ItemPosition.FIRST || message.position == ItemPosition.SINGLE)
            authorText.visibility = if (show) View.VISIBLE else View.GONE
            authorText.text = currentAuthor?.name
        }

    }

    private fun bindStatus(message: Message) {
        // Holders for the other side hide the status view and clear its drawable.
        sentStatusView.visibility = if (isOwnMessage) View.VISIBLE else View.GONE

        if (isOwnMessage) {
            val icon: Int = when {
                // Order matters: an unsent message with id 0 or below shows pending even if isRead
                // is true, and a hidden status takes precedence over read or sent.
                message.id <= 0 && !message.isSent -> R.drawable.hc_ic_message_pending
                message.isStatusHidden -> 0
                message.isRead -> R.drawable.hc_ic_message_read
                !message.isRead -> R.drawable.hc_ic_message_sent
                else -> 0
            }
            if (icon != 0) {
                sentStatusView.setImageResource(icon)
            } else {
                sentStatusView.setImageDrawable(null)
            }
        } else {
            sentStatusView.setImageDrawable(null)
        }
    }
}
