/*
 * Shows a RecyclerView list of headers, cards, articles and load-more footers, with some items
 * hidden in collapsible groups. submitItems clears the visible list and groupItems rebuilds it,
 * setting runs of grouped items aside by group id. Tapping a footer reaches the toggle listener,
 * which inserts or removes that group's items and records the footer position in groupPositions,
 * where -1 means collapsed. A GroupPayload then rebinds only the footer's text. The spacing and
 * sticky callbacks read the same visible list.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

internal class CardListAdapter(
    private val context: Context,
    private val showLoadMore: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<ViewHolder>(), ChatItemSpacing.SpacingProvider, StickyItemDecoration.StickyItemProvider {
    /**
     * One margin size, reused for vertical card spacing and for the article margins set in
     * ArticleViewHolder.
     */
    private val itemSpacing = context.resources.getDimensionPixelSize(DimenResources.cardMargin)
    private val innerListener = createGroupToggleListener()
    /**
     * The rows currently shown; positions in every callback index into this list.
     */
    private val items = mutableListOf<CardListItem>()
    /**
     * Hidden runs of grouped items by group id, filled once per submit and copied into items when
     * a group expands.
     */
    private val groupedItems = mutableMapOf<Int, MutableList<CardListItem>>()
    /**
     * Group id to the footer position recorded at expand time, or -1 while collapsed.
     */
    private val groupPositions = mutableMapOf<Int, Int>()

    private fun createGroupToggleListener(): InnerClickListener {
        return object : InnerClickListener {
            override fun onInnerItemClick(position: Int, item: CardListItem) {
                // The state is read before it changes, so a tap on an expanded footer collapses
                // the group and a tap on a collapsed one expands it.
                val isExpanded = isGroupExpanded(item.groupId())

                val isNotExpandedID = item.groupId()
                val payload = GroupPayload(
                    groupId = isNotExpandedID,
                    count = item.count()
                )

                if (isExpanded) {
                    removeGroup(isNotExpandedID, payload)
                    groupPositions[isNotExpandedID] = -1
                } else {
                    // position is the footer's position when it was tapped, so the group's items
                    // appear directly above the footer.
                    insertGroup(position, isNotExpandedID, payload)
                    groupPositions[isNotExpandedID] = position
                }
            }
        }
    }

    private fun insertGroup(position: Int, groupId: Int, payload: GroupPayload) {
        val insertedItems = groupedItems[groupId] ?: return

        // Inserting at the footer's index pushes the footer down by the group size.
        items.addAll(position, insertedItems)

        val c = insertedItems.size
        notifyItemRangeInserted(position, c)

        // The footer now sits after the new rows; for example, a footer at 5 with 3 items moves to
        // 8, which gets the payload.
        notifyItemChanged(position + c, payload)
    }

    private fun removeGroup(groupId: Int, payload: GroupPayload) {
        val insertedItems = groupedItems[groupId] ?: return

        // A group with no items in the list has no start, so nothing is removed.
        val startRemovedItemPosition = items.indexOfFirst { it.groupId() == groupId && it.isGrouped() }
        if (startRemovedItemPosition < 0) return

        // Removes every grouped item with this id wherever it is, while the notification assumes
        // they form one run starting at the first such item.
        items.removeAll { it.groupId() == groupId && it.isGrouped() }

        val c = insertedItems.size
        notifyItemRangeRemoved(startRemovedItemPosition, c)

        // After removal the footer slides back to the group's first index, so that position gets
        // the payload.
        notifyItemChanged(startRemovedItemPosition, payload)
    }

    // Consecutive grouped items are kept aside under the group id of the first one
    // and stay hidden until their group is expanded.
    private fun groupItems(list: List<CardListItem>) {
        // The state machine tracks whether a run of grouped items is open, the id taken from its
        // first item, and the list collecting it.
        var isReadingGroupedItems = false
        var inserted = mutableListOf<CardListItem>()
        var currentGroupId = -1
        list.forEach { item ->
            when {
                !item.isGrouped() -> {
                    if (isReadingGroupedItems) {
                        // A non-grouped item closes the open run; for example, [A, g1, g2, B] with
                        // g1 in group 7 shows [A, B] and stores [g1, g2] under 7 as collapsed.
                        groupedItems[currentGroupId] = inserted
                        groupPositions[currentGroupId] = -1
                        isReadingGroupedItems = false
                        currentGroupId = -1
                    }
                    items.add(item)
                }

                !isReadingGroupedItems -> {
                    isReadingGroupedItems = true
                    currentGroupId = item.groupId()
                    inserted = mutableListOf()
                    inserted.add(item)
                }

                else -> {
                    inserted.add(item)
                }
            }
        }

        // Every row may have changed after a submit, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    private fun isGroupExpanded(groupId: Int): Boolean {
        return groupPositions[groupId] ?: -1 >= 0
    }

    /**
     * Cards (type 1) always get top spacing; articles (type 2) get it only when they open their
     * run.
     */
    override fun getTopOffset(position: Int) = when (items.getOrNull(position)?.viewType()) {
        1 -> itemSpacing
        2 -> if (items[position].isFirst()) itemSpacing else 0
        else -> 0
    }

    override fun getBottomOffset(position: Int) = when {
        // Load-more footers (type 3) get full spacing below. When showLoadMore is set, the last
        // row gets 14dp so the list's end clears the load-more area. All other rows get 1dp.
        items.getOrNull(position)?.viewType() == 3 -> itemSpacing
        showLoadMore && position == itemCount - 1 -> context.dpToPx(14)
        else -> context.dpToPx(1)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType()

    override fun isStickyItem(position: Int): Boolean {
        // Out-of-range positions are never sticky.
        val item = items.getOrNull(position) ?: return false
        return item.viewType().let { type ->
            type == 1 || (type == 2 && !item.isLast())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(item, theme)
            is CardViewHolder -> holder.bindCard(item, theme, listener)
            is LoadMoreViewHolder -> holder.bindLoadMore(item, theme, isGroupExpanded(item.groupId()), innerListener)
            is ArticleViewHolder -> holder.bindArticle(item, theme, listener)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The default implementation does a full bind, so the payload branch below only overrides
        // the footer text.
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isEmpty()) return

        when (holder) {
            is LoadMoreViewHolder -> {
                // Payloads of other types are ignored, and the full bind stands.
                val payload = (payloads.firstOrNull { it is GroupPayload } as? GroupPayload) ?: return
                // Expansion is read after the toggle has updated groupPositions, so the text
                // matches the new state.
                val isExpanded = isGroupExpanded(payload.groupId)
                val count = payload.count
                if (isExpanded) holder.showPlaceholderText() else holder.showCountText(count)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 is a header, 1 a card and 3 a footer. Every other type, including 2, becomes an
        // article row.
        return when (viewType) {
            0 -> HeaderViewHolder(inflater.inflate(LayoutResources.itemHeader, parent, false))
            1 -> CardViewHolder(inflater.inflate(LayoutResources.itemCard, parent, false))
            3 -> LoadMoreViewHolder(inflater.inflate(LayoutResources.itemLoadMore, parent, false))
            else -> ArticleViewHolder(inflater.inflate(LayoutResources.itemArticle, parent, false))
        }
    }

    fun submitItems(data: List<CardListItem>) {
        // Visible rows are cleared first. groupItems refills them and overwrites stored groups by
        // id.
        items.clear()
        groupItems(data)
    }

    /**
     * The argument is matched against sectionId, and the index of the first such card is returned,
     * or -1 when none matches.
     */
    fun findHeaderPosition(position: Int): Int {
        items.forEachIndexed { index, item ->
            if (item.viewType() == 1 && item.sectionId() == position) {
                return index
            }
        }
        return -1
    }

    /**
     * Marks a footer-only rebind and carries the group id and its hidden-item count.
     */
    class GroupPayload(
        val groupId: Int,
        val count: Int,
    )

    internal interface ItemClickListener {
        fun onItemClick(item: CardListItem)
    }

    interface InnerClickListener {
        fun onInnerItemClick(position: Int, item: CardListItem)
    }

    class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
        private val binding = HeaderItemBinding.bind(itemView)

        /**
         * The description view is hidden when the text is null or blank.
         */
        fun bindHeader(item: CardListItem, theme: HCTheme.CardTitleDescriptionTheme) = with(binding) {
            title.text = item.title()
            title.setTextColor(theme.titleColor)

            desc.text = item.description()
            desc.isVisible = !item.description().isNullOrBlank()
            desc.setTextColor(theme.descriptionColor)
        }
    }

    class CardViewHolder(itemView: View) : ViewHolder(itemView) {
        private val binding = ItemCardBinding.bind(itemView)

        fun bindCard(item: CardListItem, theme: HCTheme.CardTitleDescriptionTheme, listener: ItemClickListener) = with(binding) {
            label.text = item.title()
            label.setTextColor(theme.titleColor)

            // SRC_IN tints the divider drawable with the accent color and keeps its shape.
            divider.background.colorFilter = PorterDuffColorFilter(theme.titleAccentColor, PorterDuff.Mode.SRC_IN)

            card.setCardBackgroundColor(theme.backgroundColor)
            card.applyDefaultStyle()
        }
    }

    class LoadMoreViewHolder(itemView: View) : ViewHolder(itemView) {
        private val binding = LoadMoreItemBinding.bind(itemView)

        fun showPlaceholderText() {
            binding.title.text = binding.root.context.getString(Constants.expandedGroupTitle)
        }

        fun showCountText(count: Int) {
            // count is passed both to pick the plural form and to fill the number into the string.
            binding.title.text = binding.root.context.resources.getQuantityString(PluralsResources.hiddenItemsCount, count, count)
        }

        fun bindLoadMore(item: CardListItem, theme: HCTheme.CardTitleDescriptionTheme, isGroupExpanded: Boolean, innerListener: InnerClickListener) = with(binding) {
            card.setCardBackgroundColor(theme.backgroundColor)
            card.applyFooterStyle()

            title.setTextColor(theme.descriptionColor)

            if (isGroupExpanded) {
                showPlaceholderText()
            } else {
                showCountText(item.count())
            }

            binding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects rows inserted or
                // removed after binding.
                innerListener.onInnerItemClick(adapterPosition, item)
            }
        }
    }

    class ArticleViewHolder(itemView: View) : ViewHolder(itemView) {
        private val binding = ArticleItemBinding.bind(itemView)

        private fun applyMargins(view: HcOptRoundCardView, sc: CardListItem) {
            val context = view.context
            val dimenPx = context.resources.getDimensionPixelSize(DimenResources.cardMargin)

            // Top and bottom margins apply only at the ends of a run, so adjacent articles touch
            // and look like one card.
            fun Boolean.toCornerDp() = if (this) dimenPx else 0
            val topDp = sc.isFirst().toCornerDp()
            val bottomDp = sc.isLast().toCornerDp()

            (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(dimenPx, topDp, dimenPx, bottomDp)
        }

        fun bindArticle(item: CardListItem, theme: HCTheme.CardTitleDescriptionTheme, listener: ItemClickListener) = with(binding) {
            title.text = item.title()
            title.setTextColor(theme.titleAccentColor)

            desc.text = item.description()
            desc.isVisible = !item.description().isNullOrBlank()
            desc.setTextColor(theme.descriptionColor)

            // Only the first article of a run gets the default style, and the rest get the middle
            // style.
            if (!item.isFirst()) {
                shadow.applyMiddleStyle()
            } else {
                shadow.applyDefaultStyle()
            }

            shadow.setCardBackgroundColor(theme.backgroundColor)

            applyMargins(shadow, item)
            // Top corners round only on the first item and bottom corners only on the last.
            shadow.setRoundedCorners(
                item.isFirst(), item.isFirst(),
                item.isLast(), item.isLast()
            )

            root.setOnClickListener { listener.onItemClick(item) }
        }
    }
}
