/*
 * Turns a chat system-event message into a styled, localized status line. toMessages records the
 * raw text, looks up the current agent id and the message's agent in the repository, and hands
 * them to buildMessageText. buildMessageText picks a sender name, and buildStatusText chooses a
 * template by action string, setting inserted names and statuses in the regular font. If no styled
 * text comes out, the raw text is returned as a plain text item, and a null message yields an
 * empty list.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat

class ChatStatusMessageBuilder(private val context: Context, private val customerAgentRepository: SystemEventRepository) :
    SystemPlaceholderStrategy {

    private var text: String = ""

    /**
     * The span covers the whole string. EXCLUSIVE_INCLUSIVE means text appended at the end takes
     * the style too. A null typeface returns the text unstyled.
     */
    private fun styleWithTypeface(s: String, typeface: Typeface?): SpannableString {
        val spannable = SpannableString(s)
        if (typeface != null) {
            spannable.setSpan(
                StyleSpanCompat.create(typeface),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    private fun buildMessageText(
        context: Context,
        message: Message,
        customerAgentId: Int?,
        customerAgent: HcUserModel?
    ): CharSequence? {
        // With no action there is nothing to render, so toMessages falls back to the raw text.
        val action = message.action ?: return null
        val systemEvent = message.systemEvent
        val agentId = systemEvent?.agentId
        val defaultName = context.getString(R.string.hc_you)
        val name = pickSenderName(
            customerAgentId, agentId, defaultName, systemEvent?.senderName, customerAgent?.name
        )
        val status = systemEvent?.status
        val stars = systemEvent?.rating

        return buildStatusText(context, action, name, stars, status)
    }

    private fun buildStatusText(c: Context, action: String, name: String?, stars: Int?, status: Int?): CharSequence? {
        val result: CharSequence?
        val typeface = ResourcesCompat.getFont(c, FontIds.REGULAR)
        when (action) {
            "chat_status_changed" -> {
                result = if (name != null) {

                    // Only statuses 1 to 4 get the combined "status and by" template; anything
                    // else reports just who changed it.
                    if (status != null && status in 1..4) {
                        c.formatSpanned(
                            R.string.chat_status_updated_and_by,
                            styleWithTypeface(getChatStatusName(c, status), typeface),
                            styleWithTypeface(name, typeface)
                        )
                    } else {
                        c.formatSpanned(
                            R.string.chat_status_updated_by,
                            styleWithTypeface(name, typeface)
                        )


                    }
                } else {
                    // Unlike the branch above, any non-null status is accepted here, so an
                    // unmapped id renders with an empty status name.
                    if (status != null) {
                        c.formatSpanned(
                            R.string.chat_status_updated_to,
                            styleWithTypeface(getChatStatusName(c, status), typeface)
                        )
                    } else {
                        null
                    }

                }
            }
            "set_rating" -> {
                // A rating of 1, 2 or 3 maps to dislike, neutral or like. Any other value, null
                // included, shows the literal "Unknown".
                val ratingText = when (stars) {
                    1 -> c.getString(R.string.dislike)
                    2 -> c.getString(R.string.neutral)
                    3 -> c.getString(R.string.like)
                    else -> "Unknown"
                }
                result = c.formatSpanned(
                    R.string.chat_status_rating, styleWithTypeface(ratingText, typeface)
                )
            }
            "request_rating" -> {
                result = c.formatSpanned(R.string.chat_status_rating_request)
            }
            else -> {
                // Unknown actions are shown as their raw name only in debug mode
                result = if (DebugFlags.isDebug()) {
                    action
                } else {
                    return null
                }
            }
        }
        return result
    }

    private fun getChatStatusName(c: Context, statusId: Int): String {
        // Ids are 1-based, so status 1 reads index 0. An id with no entry in the array yields an
        // empty string.
        val statusNames = c.resources.getStringArray(R.array.hc_chat_statuses)
        return (statusNames.getOrNull(statusId - 1)) ?: ""
    }

    private fun pickSenderName(
        customerAgentId: Int?,
        eventAgentId: Int?,
        defaultName: String,
        sourceName: String?,
        agentName: String?
    ): String? {
    // The default "you" name is kept only when both ids are equal, including when both are null.
    // For example, current agent 5 and event agent 5 give "you". Event agent 7 gives the sender
    // name, then the agent's name, or null if both are missing.
    var s: String? = defaultName;     if (eventAgentId != customerAgentId) {
            s = sourceName ?: agentName
        }
        return s
    }

    private fun getCustomerAgentId(): Int? {
        return customerAgentRepository.getCurrentAgentId()
    }

    override fun getText(): String {
        return text
    }

    override fun toMessages(role: Message.Role, text: String, message: Message?): List<EmbedItem> {
        return if (message == null) {
            emptyList()
        } else {
            // The text is stored before building, so getText returns the latest input even when
            // the fallback item is used.
            setText(text)

            val context = context
            val customerAgentId = getCustomerAgentId()
            // The agent is looked up only when the message carries an agent id.
            val customerAgent = message.agentId?.let { customerAgentRepository.getAgent(it) }

            val result = buildMessageText(context, message, customerAgentId, customerAgent)

            if (result == null) {
                listOf(EmbedItem.TextContent(text))
            } else {
                listOf(EmbedItem.CharSequenceContent(result))
            }
        }
    }

    fun setText(c: String) {
        text = c
    }
}
