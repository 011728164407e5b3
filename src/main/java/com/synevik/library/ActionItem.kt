/*
 * Describes one entry in an action menu: an optional drawable and string resource, free text, an
 * action kind, a position index, a private subtitle and an extra Bundle. The companion builds
 * items either from explicit values or from an ActionType, which picks the icon and title. Items
 * cross process or component boundaries as Parcelables: writeToParcel and ActionItemCreator must
 * read and write the fields in exactly the same order.
 */
package com.synevik.library

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf

/**
 * A no-argument construction gives null resources and text, action COPY, index -1 and an empty
 * Bundle; subtitle can only be set here or restored from a parcel.
 */
class ActionItem(
    @DrawableRes var iconRes: Int? = null,
    @StringRes var titleRes: Int? = null,
    var text: String? = null,
    var action: ActionType = ActionType.COPY,
    var index: Int = -1,
    private var subtitle: String? = null,
    var data: Bundle = bundleOf()
): Parcelable {

    companion object ActionItemFactory {

        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable machinery looks
         * it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionItem> = ActionItemCreator()

        /**
         * Builds a generic item with the default COPY action; use forAction for an item whose icon
         * and title match its action.
         */
        fun create(
            index: Int,
            @DrawableRes iconRes: Int? = null,
            text: String? = null,
            @StringRes titleRes: Int? = null
        ): ActionItem {
            return ActionItem().apply {
                this.iconRes = iconRes
                this.titleRes = titleRes
                this.text = text
                this.index = index
            }
        }

        /**
         * Each private builder below sets only icon and title; forAction assigns the action
         * afterwards, and index stays -1.
         */
        private fun createCopyAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.copy
                titleRes = Constants.copy
            }
        }

        private fun createCopyLinkAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.copyLink
                titleRes = Constants.copyLink
            }
        }

        private fun createDebugAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.debug
                titleRes = Constants.debug
            }
        }

        private fun createDownloadFileAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.downloadFile
                titleRes = Constants.downloadFile
            }
        }

        private fun createEditAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.edit
                titleRes = Constants.edit
            }
        }

        private fun createEndChatAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.endChat
                titleRes = Constants.endChat
            }
        }

        private fun createOpenFilePickerAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.openFilePicker
                titleRes = Constants.openFilePicker
            }
        }

        private fun createOpenImagePickerAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.openImagePicker
                titleRes = Constants.openImagePicker
            }
        }

        private fun createOpenLinkAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.openLink
                titleRes = Constants.openLink
            }
        }

        private fun createOpenPreviewImageAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.openPreviewImage
                titleRes = Constants.openPreviewImage
            }
        }

        private fun createShareAction(): ActionItem {
            return ActionItem().apply {
                iconRes = DrawableIds.share
                titleRes = Constants.share
            }
        }

        /**
         * The when is an expression over the enum, so adding an ActionType constant fails to
         * compile until a branch is added here.
         */
        fun forAction(action: ActionType): ActionItem {
            return (when (action) {
                ActionType.COPY -> createCopyAction()
                ActionType.EDIT -> createEditAction()
                ActionType.COPY_LINK -> createCopyLinkAction()
                ActionType.OPEN_LINK -> createOpenLinkAction()
                ActionType.OPEN_PREVIEW_IMAGE -> createOpenPreviewImageAction()
                ActionType.OPEN_FILE_PICKER -> createOpenFilePickerAction()
                ActionType.OPEN_IMAGE_PICKER -> createOpenImagePickerAction()
                ActionType.DOWNLOAD_FILE -> createDownloadFileAction()
                ActionType.SHARE -> createShareAction()
                ActionType.DEBUG -> createDebugAction()
                ActionType.END_CHAT -> createEndChatAction()
            }).apply {
                // Runs after the branch builder, so the returned item's action always equals the
                // requested one, e.g. forAction(SHARE).action == SHARE.
                this.action = action
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag (0 or 1) followed by the value only when
        // present, so a null takes one int and a set value takes two.
        if (iconRes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes!!)
        }
        if (titleRes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes!!)
        }
        parcel.writeString(text)
        // The action is stored by enum name, so renaming a constant breaks reading parcels written
        // with the old name.
        parcel.writeString(action.name)
        parcel.writeInt(index)
        parcel.writeString(subtitle)
        parcel.writeBundle(data)
    }

    override fun describeContents(): Int = 0

    enum class ActionType {
        COPY,
        EDIT,
        COPY_LINK,
        OPEN_LINK,
        OPEN_PREVIEW_IMAGE,
        OPEN_FILE_PICKER,
        OPEN_IMAGE_PICKER,
        DOWNLOAD_FILE,
        SHARE,
        END_CHAT,
        DEBUG
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; Kotlin evaluates the constructor
     * arguments left to right, which keeps that order.
     */
    class ActionItemCreator : Parcelable.Creator<ActionItem> {
        override fun createFromParcel(parcel: Parcel): ActionItem = ActionItem(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            ActionType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readString(),
            parcel.readBundle(ActionItem::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
    }
}
