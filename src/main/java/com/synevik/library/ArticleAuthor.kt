/*
 * Describes a knowledge-base article's author by id and name, and writes both to a Parcel so the
 * author can travel in an Intent or Bundle.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The author of a knowledge-base article. */
data class ArticleAuthor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The id is written before the name, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    /**
     * The companion is named CREATOR because Android finds a Parcelable's creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<ArticleAuthor> {
        override fun createFromParcel(parcel: Parcel) = ArticleAuthor(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ArticleAuthor?> = arrayOfNulls(size)
    }
}
