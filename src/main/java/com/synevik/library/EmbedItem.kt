/*
 * Models the kinds of content a message can embed, from plain or styled text to buttons, links,
 * articles, files, locations and nested lists, and makes each kind Parcelable. Every subclass
 * writes its fields in a fixed order, and its CREATOR reads them back in the same order, so a
 * change to one side must be mirrored on the other. Wrapped kinds delegate to the wrapped object's
 * own writeToParcel and CREATOR without writing a type tag, so the reader must already know the
 * concrete class. A nullable list or button is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.synevik.library.Message.ArticleSource
import com.synevik.library.Message.AttachmentItem
import com.synevik.library.Message.LocationItem

/**
 * Sealed, so every kind is one of the nested classes and a when over EmbedItem can be exhaustive.
 */
sealed class EmbedItem : Parcelable {
    class TextContent(val text: String = "") : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<TextContent> {
            override fun createFromParcel(parcel: Parcel): TextContent {
                // The text is never null when written, so !! holds for parcels produced by
                // writeToParcel but throws on a parcel laid out differently.
                return TextContent(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TextContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CaptionContent(val caption: String = "") : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(caption)
        }

        companion object CREATOR : Parcelable.Creator<CaptionContent> {
            override fun createFromParcel(parcel: Parcel): CaptionContent {
                return CaptionContent(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CaptionContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ListContent(val items: List<EmbedItem>? = null) : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 0 for a null list, or else 1, the size and each item through writeParcelable,
            // which also records the item's class name. An empty list writes 1 then 0, so null and
            // empty come back as distinct states.
            if (items == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(items.size)
                items.forEach { dest.writeParcelable(it, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<ListContent> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ListContent {
                return ListContent(
                    items = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // Reads the count and then that many items; each readParcelable finds the
                        // concrete subclass from the stored class name and loads it through this
                        // class's loader. For example, [TextContent, LinkContent] reads back as
                        // size 2 with the same classes in the same order.
                        ArrayList<EmbedItem?>(size).apply { repeat(size) { add(parcel.readParcelable<EmbedItem>(ListContent::class.java.classLoader)) } } as List<EmbedItem>
                    }
                )
            }

            override fun newArray(size: Int): Array<ListContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ButtonContent(val title: String? = null, val button: Attachment? = null) : EmbedItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The title goes first through writeString, which accepts null, then the 0 or 1 flag
            // and the button's own fields.
            dest.writeString(title)
            if (button == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Calls the button's writeToParcel directly, so no class name is stored and the
                // reader must use Attachment.CREATOR.
                button.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ButtonContent> {
            override fun createFromParcel(parcel: Parcel): ButtonContent {
                return ButtonContent(
                    title = parcel.readString(),
                    button = if (parcel.readInt() == 0) null else Attachment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ButtonContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LinkContent(val url: String) : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<LinkContent> {
            override fun createFromParcel(parcel: Parcel): LinkContent {
                return LinkContent(url = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LinkContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ArticleContent(var article: ArticleSource) : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The whole layout belongs to ArticleSource, with no flag or class name, which is why
            // createFromParcel calls ArticleSource.CREATOR directly.
            article.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ArticleContent> {
            override fun createFromParcel(parcel: Parcel): ArticleContent {
                return ArticleContent(article = ArticleSource.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ArticleContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class FileContent(val file: AttachmentItem) : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            file.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<FileContent> {
            override fun createFromParcel(parcel: Parcel): FileContent {
                return FileContent(file = AttachmentItem.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FileContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LocationContent(val location: LocationItem) : EmbedItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            location.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<LocationContent> {
            override fun createFromParcel(parcel: Parcel): LocationContent {
                return LocationContent(LocationItem.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LocationContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CharSequenceContent(val sequence: CharSequence = "") : EmbedItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // TextUtils.writeToParcel keeps ParcelableSpan styling along with the characters,
            // which writeString would drop, and CHAR_SEQUENCE_CREATOR rebuilds it.
            TextUtils.writeToParcel(sequence, dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<CharSequenceContent> {

            override fun createFromParcel(parcel: Parcel): CharSequenceContent {
                return CharSequenceContent(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CharSequenceContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
