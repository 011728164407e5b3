/*
 * Displays KbCategory items as themed cards in a RecyclerView and reports taps to a
 * CategoryClickListener. setItems replaces the whole list; onCreateViewHolder inflates the card
 * layout, and onBindViewHolder passes each item with the shared theme and listener to
 * CategoryViewHolder.bind. As a ChatItemSpacing.SpacingProvider, the adapter also gives each
 * position a bottom gap: the divider dimension, or a larger footer gap for the last item when
 * showFooterSpacing is set.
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
import com.synevik.library.core.options.theme.HCTheme.CardTitleDescriptionTheme
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

class CategoryAdapter(
    private val context: Context,
    private val showFooterSpacing: Boolean,
    private val theme: CardTitleDescriptionTheme,
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(), ChatItemSpacing.SpacingProvider {

    /**
     * Read once at construction and used as the bottom gap for every item except a footer-spaced
     * last one.
     */
    private val dividerSpacing = context.resources.getDimensionPixelSize(DimenResources.o)

    /**
     * Only setItems changes this list, so getItemCount always matches what was last notified.
     */
    private val items = mutableListOf<KbCategory>()

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CategoryBinding.bind(itemView)

        // The cast needs the card's parent to supply margin-capable layout params, or a
        // ClassCastException is thrown.
        private fun applyCardMargins(): HcOptRoundCardView {
            val dpToPx = ChatContextUtils.dpToPx(itemView.context, 2)
            binding.card.run {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(dpToPx, dpToPx, dpToPx, dpToPx)
            }
            return binding.card
        }

        fun bind(item: KbCategory, theme: CardTitleDescriptionTheme, listener: CategoryClickListener) {

            applyCardMargins()

            binding.card.applyCorners()

            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the accent
            // colour.
            binding.background.background.setColorFilter(PorterDuffColorFilter(theme.titleAccentColor, PorterDuff.Mode.SRC_IN))

            binding.title.apply {
                text = item.title
                setTextColor(theme.titleAccentColor)
            }

            binding.description.apply {
                text = item.description
                // Hides the view when the description is null, empty or whitespace-only, so no
                // blank line takes space.
                isVisible = !item.description.isNullOrBlank()
                setTextColor(theme.descriptionColor)
            }


            binding.card.setCardBackgroundColor(theme.backgroundColor)

            // The listener is replaced on every bind, so a recycled view reports the item it shows
            // now.
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }

    }

    interface CategoryClickListener {
        fun onItemClick(item: KbCategory)
    }

    /**
     * Example: with showFooterSpacing true and 5 items, position 4 gets 28 dp in pixels and
     * positions 0 to 3 get dividerSpacing.
     */
    override fun getBottomOffset(position: Int) = if (showFooterSpacing && position == itemCount - 1) {
        ChatContextUtils.dpToPx(context, 28)
    } else {
        dividerSpacing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutResources.C, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position], theme, listener)
    }

    fun setItems(data: List<KbCategory>) {
        items.clear()
        items.addAll(data)
        // Invalidates the whole list, so no per-item change animations run.
        notifyDataSetChanged()
    }
}
