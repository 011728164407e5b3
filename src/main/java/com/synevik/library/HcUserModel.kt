/*
 * User model used for display and for passing users between Android components. It can be built
 * from an HCUser, and it supplies display-name fallbacks and a palette pick for avatar colors.
 * Every constructor property is part of equals, hashCode, toString and the Parcel format.
 * writeToParcel and ModelCreator must read and write the same fields in the same order.
 * avatarDrawable is outside all of these, so it is not compared and does not survive parceling.
 */
package com.synevik.library

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.synevik.library.core.models.user.HCUser

/**
 * DTO class, converts [HCUser] to our data scheme
 */

class HcUserModel(
    var id: Int = -1,
    var deviceId: Int = 0,
    var name: String? = null,
    var telegramUsername: String? = null,
    var telegramBotUsername: String? = null,
    var shortName: String = "?",
    var countryCode: String? = null,
    var countryName: String? = null,
    var city: String? = null,
    var avatar: String? = null,
    @DrawableRes var avatarRes: Int = 0,
    var email: String? = null,
    @ColorInt var avatarColor: Int = 0,
    var isUnsubscribed: Boolean = false,
    var isBlocked: Boolean = false,
    var isVisible: Boolean = true,
    var isDisabled: Boolean = true,
    var isOnline: Boolean = false,
    var hasChats: Boolean = false,
    var isTeam: Boolean = false,
    var lastSeen: Long? = 0,
    var sessions: Long? = 0,
    var generatedName: String? = null,
    var location: LocationInfo? = null,
    var isHidden: Boolean = false,
    var isVisibleInChats: Boolean = false,
    var lastOpenedChatId: Int? = null
) : Parcelable {

    /**
     * Copies only id, name, initials and email, and every other field keeps its default. A null
     * customer name becomes "", so shortName is computed from an empty string.
     */
    constructor(customer: HCUser) : this() {
        id = customer.serverId
        name = customer.name ?: ""
        // The !! cannot fail because name was just set to a non-null value.
        shortName = name!!.initials()
        email = customer.email
    }

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and the
     * Parcel ignore it; a parceled copy comes back with null here.
     */
    var avatarDrawable: Drawable? = null

    /**
     * With the flag, the fallback chain is name, then generatedName, then the id as text; without
     * it, generatedName is skipped. Example: name null, generatedName "Guest", id 42 gives "Guest"
     * with the flag and "42" without it. An empty name is not null, so it is returned as "".
     */
    fun getDisplayName(withGeneratedName: Boolean = false): String {
        return if (withGeneratedName) name ?: generatedName ?: id.toString() else name
            ?: id.toString()
    }

    /**
     * Unlike getDisplayName, this defaults to including generatedName. split always yields at
     * least one element, so "Anna Berg" gives "Anna" and an empty name gives "".
     */
    fun getShortDisplayName(withGeneratedName: Boolean = true): String {
        return getDisplayName(withGeneratedName).split(" ").firstOrNull() ?: ""
    }

    /**
     * Returns null for a null, empty or all-whitespace name; otherwise returns the text before the
     * first space.
     */
    fun getFirstName(): String? {
        return if (this.name.isNullOrBlank()) null else this.name!!.split(" ").firstOrNull()
    }

    companion object {

        /**
         * Indexes a fixed palette of 12 colors by index modulo 12. For example, 13 maps to
         * position 1. A negative index keeps a negative remainder (-1 % 12 is -1), fails the
         * bounds check and yields 0.
         */
        fun pickAvatarColor(index: Int): Int {
            val colors = arrayOf(
                Color.parseColor("#1abc9c"),
                Color.parseColor("#2ecc71"),
                Color.parseColor("#3d9cdc"),
                Color.parseColor("#f1c516"),
                Color.parseColor("#e68127"),
                Color.parseColor("#e75142"),
                Color.parseColor("#374c61"),
                Color.parseColor("#17b8ee"),
                Color.parseColor("#ec6988"),
                Color.parseColor("#9e5eb8"),
                Color.parseColor("#6a67ce"),
                Color.parseColor("#e03030")
            )
            val position = index % 12
            return if (position in colors.indices) colors[position] else 0x0000000
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HcUserModel> = ModelCreator()
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property, so two models with different avatarDrawable values can
     * still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HcUserModel) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (name != other.name) return false
        if (telegramUsername != other.telegramUsername) return false
        if (telegramBotUsername != other.telegramBotUsername) return false
        if (shortName != other.shortName) return false
        if (countryCode != other.countryCode) return false
        if (countryName != other.countryName) return false
        if (city != other.city) return false
        if (avatar != other.avatar) return false
        if (avatarRes != other.avatarRes) return false
        if (email != other.email) return false
        if (avatarColor != other.avatarColor) return false
        if (isUnsubscribed != other.isUnsubscribed) return false
        if (isBlocked != other.isBlocked) return false
        if (isVisible != other.isVisible) return false
        if (isDisabled != other.isDisabled) return false
        if (isOnline != other.isOnline) return false
        if (hasChats != other.hasChats) return false
        if (isTeam != other.isTeam) return false
        if (lastSeen != other.lastSeen) return false
        if (sessions != other.sessions) return false
        if (generatedName != other.generatedName) return false
        if (location != other.location) return false
        if (isHidden != other.isHidden) return false
        if (isVisibleInChats != other.isVisibleInChats) return false
        if (lastOpenedChatId != other.lastOpenedChatId) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, using the usual 31 multiplier. Null fields count as
     * 0 and booleans as 1 or 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + deviceId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (telegramUsername?.hashCode() ?: 0)
        result = 31 * result + (telegramBotUsername?.hashCode() ?: 0)
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + avatarRes.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + avatarColor.hashCode()
        result = 31 * result + (if (isUnsubscribed) 1 else 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + (if (isDisabled) 1 else 0)
        result = 31 * result + (if (isOnline) 1 else 0)
        result = 31 * result + (if (hasChats) 1 else 0)
        result = 31 * result + (if (isTeam) 1 else 0)
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        result = 31 * result + (sessions?.hashCode() ?: 0)
        result = 31 * result + (generatedName?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (if (isVisibleInChats) 1 else 0)
        result = 31 * result + (lastOpenedChatId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HcUserModel(id=$id, deviceId=$deviceId, name=$name, telegramUsername=$telegramUsername, telegramBotUsername=$telegramBotUsername, shortName=$shortName, countryCode=$countryCode, countryName=$countryName, city=$city, avatar=$avatar, avatarRes=$avatarRes, email=$email, avatarColor=$avatarColor, isUnsubscribed=$isUnsubscribed, isBlocked=$isBlocked, isVisible=$isVisible, isDisabled=$isDisabled, isOnline=$isOnline, hasChats=$hasChats, isTeam=$isTeam, lastSeen=$lastSeen, sessions=$sessions, generatedName=$generatedName, location=$location, isHidden=$isHidden, isVisibleInChats=$isVisibleInChats, lastOpenedChatId=$lastOpenedChatId)"
    }

    /**
     * Writes booleans as ints. Each nullable Long, Int and the location are preceded by a 1 or 0
     * presence flag, and the value follows only when the flag is 1. The field order must match
     * createFromParcel exactly, or every later read is shifted.
     */
    override fun writeToParcel(dst: Parcel, flags: Int) {
        with(dst) {
            writeInt(id)
            writeInt(deviceId)
            writeString(name)
            writeString(telegramUsername)
            writeString(telegramBotUsername)
            writeString(shortName)
            writeString(countryCode)
            writeString(countryName)
            writeString(city)
            writeString(avatar)
            writeInt(avatarRes)
            writeString(email)
            writeInt(avatarColor)
            writeInt(if (isUnsubscribed) 1 else 0)
            writeInt(if (isBlocked) 1 else 0)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
            writeInt(if (isOnline) 1 else 0)
            writeInt(if (hasChats) 1 else 0)
            writeInt(if (isTeam) 1 else 0)
            if (lastSeen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(lastSeen!!)
            }
            if (sessions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(sessions!!)
            }
            writeString(generatedName)
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The location writes its own fields inline, and LocationInfo.CREATOR reads them
                // back at the same point.
                location?.writeToParcel(this, flags)
            }
            writeInt(if (isHidden) 1 else 0)
            writeInt(if (isVisibleInChats) 1 else 0)
            if (lastOpenedChatId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lastOpenedChatId!!)
            }
        }
    }

    internal class ModelCreator : Parcelable.Creator<HcUserModel> {
        override fun createFromParcel(source: Parcel): HcUserModel {
            with(source) {
                // Reads in exactly the order writeToParcel writes. shortName is non-null on the
                // write side, so the !! holds for parcels written by this class; a flag of 0 maps
                // back to null for the optional fields.
                return HcUserModel(
                    id = readInt(),
                    deviceId = readInt(),
                    name = readString(),
                    telegramUsername = readString(),
                    telegramBotUsername = readString(),
                    shortName = readString()!!,
                    countryCode = readString(),
                    countryName = readString(),
                    city = readString(),
                    avatar = readString(),
                    avatarRes = readInt(),
                    email = readString(),
                    avatarColor = readInt(),
                    isUnsubscribed = readInt() != 0,
                    isBlocked = readInt() != 0,
                    isVisible = readInt() != 0,
                    isDisabled = readInt() != 0,
                    isOnline = readInt() != 0,
                    hasChats = readInt() != 0,
                    isTeam = readInt() != 0,
                    lastSeen = if (readInt() == 0) null else readLong(),
                    sessions = if (readInt() == 0) null else readLong(),
                    generatedName = readString(),
                    location = if (readInt() == 0) null else LocationInfo.CREATOR.createFromParcel(
                        source
                    ),
                    isHidden = readInt() != 0,
                    isVisibleInChats = readInt() != 0,
                    lastOpenedChatId = if (readInt() == 0) null else readInt()
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<HcUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
