/*
 * Holds a URL with its type and optional article id, and makes it Parcelable. fromUrl always
 * produces an UNKNOWN entry with no id. The parcel layout is the URL string, then the enum name,
 * then a flag int, with the id written only when the flag is 1.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

data class ParsedUrl(
    val originalUrl: String,
    val type: UrlType,
    val articleId: Int? = null
) : Parcelable {
    companion object {
        fun fromUrl(url: String): ParsedUrl {
            return ParsedUrl(
                originalUrl = url,
                type = UrlType.UNKNOWN
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParsedUrl> {
            override fun createFromParcel(parcel: Parcel): ParsedUrl {
                return ParsedUrl(
                    originalUrl = parcel.readString()!!,
                    type = UrlType.valueOf(parcel.readString()!!),
                    articleId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ParsedUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class UrlType(val value: String) {
        UNKNOWN("unknown"),
        ARTICLE("article");

        companion object {
            /**
             * Any value not matching a constant's value, including a different letter case, maps
             * to UNKNOWN. Parcels use the enum name instead.
             */
            fun fromValue(value: String) = values().find { it.value == value } ?: UNKNOWN
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalUrl)
        parcel.writeString(type.name)
        // A leading flag tells whether an article id follows
        if (articleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articleId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
