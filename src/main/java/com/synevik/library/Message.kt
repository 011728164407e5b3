package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

/** A chat message as the SDK's screens and lists hold it. */
class Message(
    var id: Int = 0,
    var chatId: Int = -1,
    var text: String? = null,
    var createdAt: Long = 0,
    var role: Role = Role.CUSTOMER,
    var isRead: Boolean = false,
    var type: MessageType2 = MessageType2.NONE,
    var embeds: List<EmbedItem> = emptyList(),
    var agentId: Int? = null,
) {
    /** A copy of [other], so a list can change its copy without touching the original. */
    constructor(other: Message) : this(
        other.id, other.chatId, other.text, other.createdAt, other.role, other.isRead, other.type, other.embeds, other.agentId
    ) {
        // Properties outside the primary constructor must be copied here by hand; one added to the
        // class and not listed is lost in every copy, merge and relayout.
        senderId = other.senderId; isMergeable = other.isMergeable; authorName = other.authorName
        position = other.position; showDate = other.showDate; parameters = other.parameters; broadcast = other.broadcast
    }

    /** The id the sending device gave the message, so the server's copy replaces the one shown while sending. */
    var senderId: String? = null

    /** A message shown while it is sent: the next message without an id or sender id takes its place. */
    var isMergeable: Boolean = false

    var authorName: String? = null

    /** Where the message sits in a run of messages from one author, as the list last laid it out. */
    var position: ItemPosition = ItemPosition.NONE

    var showDate: Boolean = false

    /** The reply a bot's step asks for after this message, if any. */
    var parameters: WorkflowReplyData? = null

    /** The broadcast the message came from, if any. */
    var broadcast: BroadcastData? = null

    /** The message's time: when it was written. */
    var timestamp: Long
        get() = createdAt
        set(value) { createdAt = value }

    /** Who wrote it, for grouping messages into runs. */
    val kind: Role get() = role

    val isOutgoing: Boolean get() = role == Role.CUSTOMER

    /** The message's parts (its text, files, articles ...). */
    val parts: MutableList<EmbedItem>
        get() = embeds as? MutableList<EmbedItem> ?: embeds.toMutableList().also { embeds = it }

    fun hasParameters(): Boolean = parameters != null

    /** Shown changed since it was sent. */
    var isUpdated: Boolean = false

    /** No sent/read mark is shown for it. */
    var isStatusHidden: Boolean = false

    /** The server has it (it has the server's id). */
    val isSent: Boolean get() = id > 0

    val timeText: String get() = DateTimeUtils.formatTime(createdAt)

    /** Who wrote it, as a link or a tap in it reports. */
    val sender: Sender? get() = Sender(role, agentId)

    class Sender(val type: Role, val id: Int?)

    /**
     * Two ways to match: the server id (0 never matches) or the sender id (null or empty never
     * matches). A sending copy with id 0 and sender id "a1" matches the server's copy with id 57
     * and sender id "a1".
     */
    fun isSameItem(other: Message): Boolean =
        (id != 0 && id == other.id) || (!senderId.isNullOrEmpty() && senderId == other.senderId)

    /** This message as [other] updates it: the newer copy's fields, this one's place in the list. */
    fun merge(other: Message): Message = Message(other).also {
        // Keeping the sender id lets later updates still find this message through isSameItem.
        if (it.senderId == null) it.senderId = senderId
        // A createdAt of 0 means the update carried no time, so the shown time stays.
        if (it.createdAt == 0L) it.createdAt = createdAt
        // The merged message is the real one and must not be replaced again.
        it.isMergeable = false
    }

    /**
     * A copy, not this message, so a list relayout can set a new position without changing the
     * message other lists hold.
     */
    fun copy(position: ItemPosition = this.position): Message = Message(this).also { it.position = position }

    /** Who wrote the message. */
    enum class Role {
        CUSTOMER, AGENT, BOT, SYSTEM;

        companion object {
            /** The server's sender name ("customer", "agent", "bot", "system"); anything else is the system. */
            fun fromString(source: String?): Role =
                values().firstOrNull { it.name.equals(source, ignoreCase = true) } ?: SYSTEM
        }
    }

    /** Who a message part is written for: the text's placeholders are resolved by it. */
    enum class ItemSender { CUSTOMER, AGENT, TECH }

    /** A step of a bot's workflow that asks the customer for a reply, and the kind of reply it takes. */
    class ItemCategory(
        val stepId: String? = null,
        val uniqueKey: String? = null,
        private val placeholderType: WorkflowReplyData.PlaceholderType? = null,
        private val options: List<WorkflowReplyItem>? = null,
    ) {
        fun getPlaceholderType(): WorkflowReplyData.PlaceholderType? = placeholderType
        fun getOptions(): List<WorkflowReplyItem>? = options
    }

    /** One option a workflow step offers: the value sent and the text shown. */
    class WorkflowReplyItem(val value: String? = null, val text: String? = null, val type: String? = null)

    /** What a bot's step asks the customer to type or pick. */
    class WorkflowReplyData(
        val type: PlaceholderType = PlaceholderType.STRING,
        val fieldKey: String? = null,
        val fieldPath: String? = null,
        val hint: String? = null,
        val regex: String? = null,
        var options: List<WorkflowReplyItem> = emptyList(),
    ) {
        /**
         * Each value is the string the server sends.
         */
        enum class PlaceholderType(val value: String) {
            STRING("string"), INT("int"), FLOAT("float"), DATE("date"), BOOLEAN("boolean"),
            COLLECTION("collection"), URL("url"), BLOCK_INPUT("block_input");

            companion object {
                /** The kind named by the server's value; an unknown value is a plain string. */
                fun fromValue(value: String?): PlaceholderType = values().firstOrNull { it.value == value } ?: STRING
            }
        }
    }

    /** The broadcast (an automatic or a manual message) a chat message came from. */
    class BroadcastData(val id: Int = 0, val type: Type? = null) {
        enum class Type { TARGETED, MANUAL_CHAT }
    }

    /** A knowledge-base article a message refers to. */
    class ArticleSource(val id: Int = 0, val title: String? = null, val preview: String? = null) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel: id, title, preview.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeString(preview)
        }

        companion object CREATOR : Parcelable.Creator<ArticleSource> {
            override fun createFromParcel(parcel: Parcel) = ArticleSource(parcel.readInt(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<ArticleSource?> = arrayOfNulls(size)
        }
    }

    /** A file attached to a message. */
    class AttachmentItem(val url: String? = null, val name: String? = null, val size: Long = 0, val mimeType: String? = null) : Parcelable {
        /** The image a file's preview shows (a local file's uri while it uploads), if any. */
        var previewSrc: String? = null

        fun bindFile(file: Attachment) {
            // The local file's uri stands in as the preview while there is no uploaded url.
            previewSrc = file.toUri().toString()
        }

        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel: url, name, size, mimeType. previewSrc is
         * not written, so an item read back from a parcel has none.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(name)
            dest.writeLong(size)
            dest.writeString(mimeType)
        }

        companion object CREATOR : Parcelable.Creator<AttachmentItem> {
            override fun createFromParcel(parcel: Parcel) =
                AttachmentItem(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString())
            override fun newArray(size: Int): Array<AttachmentItem?> = arrayOfNulls(size)
        }
    }

    /** A place shared in a message. */
    class LocationItem(val latitude: Double = 0.0, val longitude: Double = 0.0, val title: String? = null) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel: latitude, longitude, title.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(latitude)
            dest.writeDouble(longitude)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<LocationItem> {
            override fun createFromParcel(parcel: Parcel) = LocationItem(parcel.readDouble(), parcel.readDouble(), parcel.readString())
            override fun newArray(size: Int): Array<LocationItem?> = arrayOfNulls(size)
        }
    }
}
