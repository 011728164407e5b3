/*
 * Feeds a RecyclerView a list whose first row is a themed message tile and whose other rows are
 * media thumbnails. replaceItems puts a placeholder at index 0, and getItemViewType makes position
 * 0 the only view type equal to TYPE_SYSTEM. As a result, onCreateViewHolder builds the message
 * holder there and media holders everywhere else. Both holder kinds report taps through the one
 * Listener given to the adapter.
 */
package com.synevik.library

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

internal class ThemedItemAdapter(
    private val themeController: ThemeController,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only position 0 can produce this type, since view types are the positions themselves.
         */
        const val TYPE_SYSTEM = 0
    }

    interface Listener {
        fun onMessageClick()
        fun onMediaClick(item: TimedValue)
    }

    /**
     * Whatever item sits at index 0 is drawn as the message tile, because onBindViewHolder never
     * reads it for that holder.
     */
    private val items = mutableListOf<TimedValue>()

    fun clear() {
        // The count is read before clearing so the removal range covers the old rows; for example,
        // 4 rows notify removal of (0, 4).
        val oldItemCount = itemCount
        items.clear()
        notifyItemRangeRemoved(0, oldItemCount)
    }

    fun addItems(data: List<TimedValue>) {
        // Inserted rows start at the old end, so 4 existing rows plus 2 new ones notify insertion
        // at 4 with count 2.
        val oldItemCount = itemCount
        items.addAll(data)
        notifyItemRangeInserted(oldItemCount, data.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Every position is its own view type, so only position 0 gets the message holder
    override fun getItemViewType(position: Int): Int {
        // RecyclerView reuses holders only within one view type, so a holder is rebound only at
        // the position it was created for.
        return position
    }

    fun replaceItems(data: List<TimedValue>) {
        // Clearing and then adding means three media items yield four rows, with media at
        // positions 1 to 3.
        clear()
        // Position 0 holds a placeholder item for the message holder
        addItems(listOf(TimedValue()) + data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            // Media holders read their own item, while the message holder below takes only the
            // theme and the listener.
            holder.bind(items[position], listener)
        } else if (holder is MessageViewHolder) {
            holder.bind(themeController, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SYSTEM) {
            MessageViewHolder(MessageItemBinding.inflate(inflater, parent, false))
        } else {
            MediaViewHolder(MediaItemBinding.inflate(inflater, parent, false))
        }
    }

    class MediaViewHolder(private val binding: MediaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimedValue, listener: Listener) {
            with(binding) {
                // Videos show their bitmap thumbnail, and other items load from the clock path,
                // which may be null.
                if (item is VideoItem) {
                    ivPhoto.loadThumbnail(item.thumbnail)
                } else {
                    val uri = item.clock?.path
                    ivPhoto.loadImage(uri)
                }
                val isVideo = item is VideoItem
                duration.isVisible = isVideo
                // The cast holds because visibility was just set from the VideoItem check.
                if (duration.isVisible) {
                    duration.text = (item as VideoItem).duration
                    // The badge background is rebuilt on each bind as an 8dp rounded rectangle in
                    // the primary text color at half alpha.
                    duration.background = ShapeDrawableBuilder()
                        .rectangle()
                        .cornerRadius(root.context.dpToPx(8))
                        .fillColor(getColorCompat(root.context, ColorResources.TEXT_PRIMARY).withAlpha(0.5f))
                        .build()
                }
                // The lambda captures this bind's item, so the listener is set again on every
                // bind.
                root.setOnClickListener { notifyItemClick(listener, item, it) }
            }
        }

        private fun notifyItemClick(listener: Listener, item: TimedValue, view: View) {
            listener.onMediaClick(item)
        }
    }

    class MessageViewHolder(private val binding: MessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(themeController: ThemeController, listener: Listener) {
            with(binding) {
                val mainColor = themeController.colorOf("mainColor")
                val messageTextColor = themeController.colorOf("messageArea.messageMenuBackgroundColor").getPrimaryTextColor()
                // Dark mode fills with mainColor and strokes with its primary text color. Light
                // mode uses the message text color for both the background and a 1dp stroke. Both
                // shapes use 12dp corners.
                val drawable = if (themeController.isDarkMode) {
                    ShapeDrawableBuilder()
                        .rectangle()
                        .fillColor(mainColor)
                        .strokeColor(mainColor.getPrimaryTextColor())
                        .cornerRadius(root.context.dpToPx(12))
                        .build()
                } else {
                    ShapeDrawableBuilder()
                        .rectangle()
                        .backgroundColor(messageTextColor)
                        .strokeColor(messageTextColor)
                        .strokeWidth(root.context.dpToPx(1))
                        .cornerRadius(root.context.dpToPx(12))
                        .build()
                }
                messageBackground.background = drawable
                // SRC_IN recolors the view's image content to the same contrast color used for the
                // stroke, keeping the image's alpha.
                messageBackground.setColorFilter(
                    PorterDuffColorFilter(
                    if (themeController.isDarkMode) mainColor.getPrimaryTextColor() else messageTextColor, PorterDuff.Mode.SRC_IN))
                root.setOnClickListener { notifyListenerClick(listener, it) }
            }
        }

        private fun notifyListenerClick(listener: Listener, view: View) {
            listener.onMessageClick()
        }
    }
}

private fun ImageView.loadThumbnail(thumbnail: android.graphics.Bitmap?) = setImageBitmap(thumbnail)

/**
 * The Uri is turned into a string, or null, before the loader receives it.
 */
private fun ImageView.loadImage(uri: android.net.Uri?) = AvatarImageLoader.loadImageOrUrl(this, uri?.toString())
