/*
 * Holds one push notification's data, read either from a Firebase RemoteMessage's data map or from
 * a Parcel. The two paths fill missing fields differently. The RemoteMessage constructor supplies
 * its own fallbacks, for example chatId -1 and badge 1. Parcel reading rebuilds the fields in
 * exactly the order writeToParcel writes them.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.utils.emojify.EmojiUtils
import com.google.gson.annotations.SerializedName

data class HCPushDataModel(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("color")
    val color: String = "#ffea6069",
    @SerializedName("authorName")
    val authorName: String = "",
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("chatId")
    val chatId: Int = 0,
    @SerializedName("isNewChat")
    val isNewChat: Boolean = false,
    @SerializedName("isBroadcast")
    val isBroadcast: Boolean = false,
    @SerializedName("sender")
    val from: String = "",
    @SerializedName("fileType")
    val fileType: String? = null,
    @SerializedName("organization")
    val organization: String? = null,
    @SerializedName("badge")
    val badge: Int = 0,
    @SerializedName("deeplink")
    val deeplink: String? = null,
) : Parcelable {
    /**
     * Type checks compare the exact lowercase strings, and deeplinkUrl exposes the deeplink only
     * when the type is "deeplink".
     */
    val isMessageType: Boolean
        get() = type == "message"
    val isDeeplinkType: Boolean
        get() = type == "deeplink"
    val deeplinkUrl: String?
        get() = if (isDeeplinkType) deeplink else null

    /**
     * Numbers that fail to parse fall back rather than throw: "chatId" = "abc" gives toIntOrNull
     * null, so chatId is -1. Booleans parse with toBoolean, so any text other than "true",
     * ignoring case, becomes false.
     */
    constructor(message: RemoteMessage) : this(
        app = message.data["app"] ?: "agent",
        type = message.data["type"] ?: "message",
        color = message.data["color"] ?: "#ffea6069",
        authorName = message.data["authorName"] ?: "Agent",
        avatar = message.data["avatar"]?.let { buildAvatarUrl(0, it) },
        text = EmojiUtils.replaceShortcodes(message.data["text"]),
        chatId = message.data["chatId"]?.toIntOrNull() ?: -1,
        isNewChat = message.data["isNewChat"]?.toBoolean() ?: false,
        isBroadcast = message.data["isBroadcast"]?.toBoolean() ?: false,
        from = message.data["sender"] ?: "agent",
        fileType = message.data["fileType"],
        organization = message.data["organization"],
        badge = message.data["badge"]?.toIntOrNull() ?: 1,
        deeplink = message.data["deeplink"]
    )

    /**
     * The read order must match writeToParcel field for field. The four leading strings and the
     * sender are read with !!, so a null there fails with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(app)
        writeString(type)
        writeString(color)
        writeString(authorName)
        writeString(avatar)
        writeString(text)
        writeInt(chatId)
        // Booleans are stored as 1 or 0 ints and read back as != 0.
        writeInt(if (isNewChat) 1 else 0)
        writeInt(if (isBroadcast) 1 else 0)
        writeString(from)
        writeString(fileType)
        writeString(organization)
        writeInt(badge)
        writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = PushDataModelCreator()
    }

    class PushDataModelCreator : Parcelable.Creator<HCPushDataModel> {
        override fun createFromParcel(parcel: Parcel) = HCPushDataModel(parcel)

        override fun newArray(size: Int): Array<HCPushDataModel?> = arrayOfNulls(size)
    }
}
