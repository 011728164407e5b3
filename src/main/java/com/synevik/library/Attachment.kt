/*
 * Describes a picked file by its Uri. When built with a Context, it reads the MIME type from the
 * content resolver and the display name and size from the first row of a query. A derived file
 * name, extension and resource type fill in whatever that read left empty. The four stored values
 * go through a Parcel in a fixed order.
 */
package com.synevik.library

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

/**
 * A file the customer picked to send: where it is and, read from the content resolver when a
 * context is given, its name, size and type.
 */
class Attachment(
    val path: Uri,
    var name: String? = null,
    var size: Long = 0,
    var mimeType: String? = null,
) : Parcelable {

    constructor(context: Context, uri: Uri) : this(uri) {
        val resolver = context.contentResolver
        // getType and query may both return null. Then mimeType, name or size keep their defaults
        // of null, null and 0.
        mimeType = resolver.getType(uri)
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 for an absent column, so each value is read only when
                // the provider offers it.
                if (nameIndex >= 0) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
            }
        }
    }

    val fileName: String
        get() = name ?: path.lastPathSegment ?: ""

    /**
     * The MIME type wins. For example, "image/png" gives "png". Without a MIME type, "report.pdf"
     * gives "pdf", and "README" gives an empty suffix, which becomes null.
     */
    val extension: String?
        get() = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: fileName.substringAfterLast('.', "").takeIf { it.isNotEmpty() }

    /** The kind of file by its MIME type's first part: image, video, audio or application. */
    val resourceType: String
        get() = mimeType?.substringBefore('/') ?: "application"

    val format: String?
        get() = extension

    fun toUri(): Uri = path

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, path, name, size and mimeType, must match the read order in
        // createFromParcel.
        parcel.writeParcelable(path, flags)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            @Suppress("DEPRECATION")
            val path = parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY
            return Attachment(path, parcel.readString(), parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
