/*
 * Shows a RecyclerView list with a results-count header followed by cards for info, action and
 * detail entries. submitItems replaces the backing list and puts a header entry in front, so
 * position 0 is always the header and every later position is an item. The header's count is the
 * number of real entries. Each item card binds its texts, icon and theme colours and forwards
 * clicks to the listener. As spacing provider, the adapter gives the last row a larger bottom
 * offset when a footer follows.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

class CardListAdapter2(
    private val context: Context,
    private val hasFooter: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChatItemSpacing.SpacingProvider {

    private val itemSpacing = context.resources.getDimensionPixelSize(DimenResources.itemSpacing)
    private val items: MutableList<ListEntry> = mutableListOf()

    fun submitItems(data: List<ListEntry>) {
        items.clear()
        items.addAll(data)
        // The header goes in at index 0 after the data is copied, which getItemViewType relies on;
        // for example, 3 entries give 4 rows.
        items.add(0, ListEntry.Header)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (position == 0) HEADER else ITEM

    /**
     * With a footer and 5 rows, position 4 gets 26dp and every other row gets the standard item
     * spacing.
     */
    override fun getBottomOffset(position: Int) = if (hasFooter && position == itemCount - 1) {
        context.dpToPx(26)
    } else {
        itemSpacing
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header receives lastIndex, which equals the number of real entries because of the
        // header at index 0.
        if (holder.itemViewType == ITEM) {
            (holder as ItemViewHolder).bind(items[position], theme, listener)
        } else {
            (holder as HeaderViewHolder).bind(items.lastIndex, theme)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return with(LayoutInflater.from(parent.context)) {
            if (viewType == ITEM) {
                ItemViewHolder(inflate(LayoutResources.searchItem, parent, false))
            } else {
                HeaderViewHolder(inflate(LayoutResources.searchHeader, parent, false))
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RoundCardItemBinding.bind(itemView)

        private fun setIconRes(@DrawableRes iconRes: Int) {
            binding.iconView.setImageResource(iconRes)
        }

        /**
         * The title goes into subtitleView and the description into titleView, which is hidden
         * when the description is null or blank and is returned to the caller.
         */
        fun bindTitleDescription(titleText: CharSequence, descriptionText: CharSequence? = null): AppCompatTextView {
            binding.subtitleView.text = titleText
            binding.titleView.text = descriptionText
            binding.titleView.visibility = if (descriptionText.isNullOrBlank()) View.GONE else View.VISIBLE
            return binding.titleView
        }

        fun bind(
            item: ListEntry,
            theme: HCTheme.CardTitleDescriptionTheme,
            listener: OnItemClickListener
        ) {
            when (item) {
                is ListEntry.Info -> {
                    bindTitleDescription(item.info.title, item.info.description)
                    setIconRes(DrawableIds.infoIcon)
                }
                is ListEntry.Action -> {
                    bindTitleDescription(item.action.title)
                    setIconRes(DrawableIds.actionIcon)
                }
                is ListEntry.Detail -> {
                    bindTitleDescription(item.detail.name, item.detail.value)
                    setIconRes(DrawableIds.detailIcon)
                }
            }
            binding.subtitleView.setTextColor(theme.titleAccentColor)
            binding.titleView.setTextColor(theme.descriptionColor)
            binding.cardView.setCardBackgroundColor(theme.backgroundColor)
            // SRC_IN tints only the icon's drawn pixels with the theme's title colour.
            binding.iconView.colorFilter = PorterDuffColorFilter(theme.titleColor, PorterDuff.Mode.SRC_IN)
            // The click passes along the entry captured at bind time.
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(counter: Int, theme: HCTheme.CardTitleDescriptionTheme) {
            val view = itemView.findViewById<TextView>(IdResources.headerTitle)!!
            // counter is used both to pick the plural form and as the format argument.
            view.text = view.context.resources.getQuantityString(PluralsResources.resultsCount, counter, counter)
            view.setTextColor(theme.titleColor)
        }
    }

    companion object {

        private const val ITEM = 1
        private const val HEADER = 0
    }

    interface OnItemClickListener {

        fun onItemClick(item: ListEntry)
    }
}
