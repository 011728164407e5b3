/*
 * Shows a bottom menu's ActionItems as rows of an icon and a title. Every row is tinted with the
 * colours and typeface given at construction. setItems replaces the whole list and redraws. Each
 * bound row reports its own item when clicked.
 */
package com.synevik.library

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of a bottom menu: an icon and a title each, in the menu's colours; a click reports the item. */
class BottomMenuAdapter(
    private val itemColor: Int,
    private val iconColor: Int,
    private val typeface: Typeface?,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BottomMenuAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ActionItem)
    }

    private val items = ArrayList<ActionItem>()

    fun setItems(list: List<ActionItem>) {
        // The list is copied, so later changes to the caller's list do not show until setItems is
        // called again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(IdResources.Z0)!!
        val title: TextView = view.findViewById(R.id.hc_menu_item_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.hc_menu_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Literal text wins over titleRes. If both are null, the title is set to null and shows
        // empty.
        holder.title.text = item.text ?: item.titleRes?.let { holder.itemView.context.getString(it) }
        holder.title.setTextColor(itemColor)
        typeface?.let { holder.title.typeface = it }
        // With no iconRes, the image is left as it was and the view is hidden instead. A recycled
        // row's old icon never shows.
        item.iconRes?.let { holder.icon.setImageResource(it) }
        holder.icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        holder.icon.visibility = if (item.iconRes != null) View.VISIBLE else View.GONE
        // The listener captures this bind's item, so a recycled holder reports whatever item it
        // was last bound to.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }
}
