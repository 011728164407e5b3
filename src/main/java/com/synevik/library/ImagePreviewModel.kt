/*
 * Carries an image to the previewer, given by URL, by URI or as an attachment, along with its
 * sender and time. The model crosses a Parcel by writing its fields in one fixed order that
 * createFromParcel reads back in the same order.
 */
package com.synevik.library

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** What the image previewer shows: an image by URL, by local URI or as a picked attachment, with its sender and time. */
class ImagePreviewModel(
    val imageUrl: String? = null,
    val imageUri: Uri? = null,
    val attachment: Attachment? = null,
    val senderName: String? = null,
    val timestamp: Long = System.currentTimeMillis()
) : Parcelable {

    /**
     * False for null, empty or whitespace-only names, so a name of "  " counts as no sender.
     */
    fun hasSender() = !senderName.isNullOrBlank()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(attachment, flags)
        parcel.writeString(senderName)
        // The timestamp is written so that the recreated model keeps its first time instead of
        // taking the current time as its default.
        parcel.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<ImagePreviewModel> {
        /**
         * Reads in exactly the order writeToParcel writes; changing one side alone mixes up the
         * fields.
         */
        override fun createFromParcel(parcel: Parcel) = ImagePreviewModel(
            parcel.readString(),
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readParcelable(Attachment::class.java.classLoader),
            parcel.readString(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImagePreviewModel>(size)
    }
}
