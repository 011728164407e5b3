package com.synevik.library

import com.google.gson.annotations.SerializedName
import com.synevik.library.core.models.user.HCUser

/** One chat, as the chat endpoints answer. */
class Chat(@SerializedName("data") val chat: NChatData = NChatData())

/** The messages of a chat, newest page first. */
class ChatMessages(@SerializedName("data") val data: List<ChatMessage> = emptyList())

/** The customer's chats that match a search. */
class ChatSearchResult(@SerializedName("data") val data: MutableList<NChatData> = mutableListOf())

/** A registered device. */
class Device2(
    @SerializedName("data") val data: NDeviceData = NDeviceData(),
    @SerializedName("included") val included: List<Included> = emptyList(),
    @SerializedName("customer") val customer: NCustomer = NCustomer(),
) {
    /** A resource sent along with the device; the "customers" one carries the user. */
    class Included(
        @SerializedName("type") val type: String = "",
        @SerializedName("id") val id: Int = -1,
        @SerializedName("attributes") val attributes: HCUser? = null,
    )
}

/** The server's clock. */
class ServerTime(@SerializedName("time") val time: TimeData = TimeData())

/** The answer to a sent or edited message: the message as stored. */
class MessageResponse(@SerializedName("data") val message: AttachmentInfo? = null)

/** The body of a customer's message. */
class MessageRequest(
    @SerializedName("text") val text: String? = null,
    @SerializedName("cid") val cid: String? = null,
)

/** A new chat with its first message and, when chosen, the department. */
class CreateChatRequest(
    @SerializedName("message") val message: MessageRequest,
    @SerializedName("department") val department: String? = null,
    @SerializedName("departmentId") val departmentId: Int? = null,
)

/** The new text of an edited message. */
class UpdateMessageRequest(@SerializedName("text") val text: String? = null)

/**
 * An alias adds no type: a ChatResponse is a Chat and parses the same "data" field.
 */
typealias ChatResponse = Chat

/**
 * Device and Device2 are one class, so code using either name reads the same data, included and
 * customer fields.
 */
typealias Device = Device2

/**
 * Application is Application2 under another name; only the name differs.
 */
typealias Application = Application2
