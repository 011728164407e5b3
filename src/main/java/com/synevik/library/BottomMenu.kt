/*
 * Builds a bottom action menu from a list of ActionItems and shows it either in a dialog or inside
 * a given parent view. BottomMenuBuilder collects colors, typefaces, a listener and a
 * BottomMenuData, and build() copies them into a BottomMenu. MenuDataBuilder assembles the title,
 * summary and items, and BottomMenuData can also travel through a Parcel. show() and attachTo()
 * both go through createView, which styles the layout and routes item clicks first to the listener
 * and then to a close action. A companion flag, shared by every instance, tracks whether a menu
 * dialog is on screen.
 */
package com.synevik.library

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * Private, so instances come only from BottomMenuBuilder.build(); context and menuData may be
 * null, and show and attachTo check for that.
 */
class BottomMenu private constructor(
    private val context: Context?,
    private val listener: BottomMenuListener?,
    @ColorInt private val iconColor: Int,
    @ColorInt private val summaryColor: Int,
    @ColorInt private val titleColor: Int,
    @ColorInt private val itemColor: Int,
    @ColorInt private val backgroundColor: Int,
    @Dimension(unit = Dimension.SP)
    private val summaryTextSize: Int,
    private val showCloseButton: Boolean,
    private val itemTypeface: Typeface?,
    private val summaryTypeface: Typeface?,
    private val titleTypeface: Typeface?,
    private val menuData: BottomMenuData?
) {

    // Summary and title typefaces fall back to the item typeface when not set.
    private constructor(builder: BottomMenuBuilder) : this(
        builder.context,
        builder.listener,
        builder.iconColor,
        builder.summaryColor,
        builder.titleColor,
        builder.itemColor,
        builder.backgroundColor,
        builder.summaryTextSize,
        builder.showCloseButton,
        builder.itemTypeface,
        builder.summaryTypeface ?: builder.itemTypeface,
        builder.titleTypeface ?: builder.summaryTypeface ?: builder.itemTypeface,
        builder.menuData
    )

    /**
     * Inflates and styles the layout and returns it without attaching it; closeAction runs from
     * the close button and after any item click, so the caller decides what closing means.
     */
    private fun createView(context: Context, menu: BottomMenuData, closeAction: () -> Unit): View {
        val view = LayoutInflater.from(context).inflate(LayoutResources.bottomMenu, null)
        // Each lookup uses !!, so a layout missing any of these ids fails right here with
        // NullPointerException.
        val cardView = view.findViewById<HcOptRoundCardView>(IdResources.menuCard)!!
        val recyclerView = view.findViewById<RecyclerView>(IdResources.menuList)!!
        val summaryText = view.findViewById<TextView>(IdResources.summaryText)!!
        val titleContainer = view.findViewById<Group>(IdResources.titleContainer)!!
        val closeButton = view.findViewById<ImageButton>(IdResources.closeButton)!!
        val titleText = view.findViewById<TextView>(IdResources.titleText)!!
        val backgroundView = view.findViewById<View>(IdResources.divider)!!

        // The close button tint and the divider color both come from the background color, not
        // from titleColor or itemColor.
        val primaryTextColor = TextColors.getPrimaryTextColor(backgroundColor)
        // Keeps the RGB of primaryTextColor and sets its alpha component to 51, giving a faded
        // version for the divider.
        val dividerColor = ColorUtils.setAlphaComponent(primaryTextColor, 51)

        // The title group is hidden when the title is null or StringUtils2.isBlank reports it
        // blank.
        titleContainer.visibility =
                if (menu.title != null && !StringUtils2.isBlank(menu.title)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        closeButton.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        closeButton.setColorFilter(
            PorterDuffColorFilter(primaryTextColor, PorterDuff.Mode.SRC_IN)
        )
        closeButton.setOnClickListener { closeAction() }
        backgroundView.setBackgroundColor(dividerColor)
        titleText.text = menu.title
        // The title typeface is applied only when non-null, so otherwise the layout's own typeface
        // stays; the summary typeface below is assigned even when null.
        titleTypeface?.let(titleText::setTypeface)
        titleText.setTextColor(titleColor)

        // Summary styling is applied only when there is summary text to show; otherwise the view
        // is just hidden.
        if (menu.summary == null || StringUtils2.isBlank(menu.summary)) {
            summaryText.visibility = View.GONE
        } else {
            summaryText.typeface = summaryTypeface
            summaryText.setTextColor(summaryColor)
            // summaryTextSize is read as sp, with a builder default of 14.
            summaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, summaryTextSize.toFloat())
            summaryText.text = menu.summary
        }

        cardView.setCardBackgroundColor(backgroundColor)
        // The corner radius comes from ChatContextUtils.dpToPx called with 7, and is converted to
        // float for the card.
        cardView.radius = ChatContextUtils.dpToPx(context, 7).toFloat()

        cardView.applyCorners()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Each click calls onAction with the item's index and action, then onItemSelected with the
        // whole item, then closeAction. With no listener both calls are skipped, but the menu
        // still closes.
        val adapter = BottomMenuAdapter(
            itemColor, iconColor, itemTypeface,
            object : BottomMenuAdapter.OnItemClickListener {
                override fun onItemClick(item: ActionItem) {
                    listener?.onAction(item.index, item.action)
                    listener?.onItemSelected(item)
                    closeAction()
                }
            })
        // Items are passed on as given; if MenuDataBuilder.build found none, these are the factory
        // defaults.
        adapter.setItems(menu.items)
        recyclerView.adapter = adapter
        return view
    }

    /**
     * Returns silently, without logging, when the builder had no context. The close action
     * dismisses this same dialog, and the show and dismiss listeners keep the companion flag in
     * step.
     */
    private fun showDialog(menu: BottomMenuData) {
        val context = context ?: return
        val dialog = ExpandedBottomSheetDialog(context, ThemeResources.BOTTOM_SHEET_DIALOG).apply {
            setContentView(createView(context, menu) { dismiss() })

            setOnShowListener { shown = true }
            setOnDismissListener { shown = false }
        }
        dialog.showHalfExpanded()
    }

    /**
     * Uses the parent's context, not the builder's, so it works even when the builder got a null
     * context. The view is built before removeAllViews, so if createView throws, the parent keeps
     * its old children. The shown flag is never touched here.
     */
    fun attachTo(parent: ViewGroup, closeAction: () -> Unit) {
        val menu = menuData
        if (menu == null) {
            Logger3.log("BottomMenu", "Can't show bottom menu, 'cause menu data is null")
            return
        }
        val view = createView(parent.context, menu, closeAction)
        parent.removeAllViews()
        parent.addView(view)
    }

    /**
     * Logs and does nothing when no menu data was set; otherwise it opens the dialog.
     */
    fun show() {
        val menu = menuData
        if (menu == null) {
            Logger3.log("BottomMenu", "Can't show bottom menu, 'cause menu data is null")
            return
        }
        showDialog(menu)
    }

    /**
     * Holds the title, summary and items for one menu; it is created by MenuDataBuilder or rebuilt
     * from a Parcel.
     */
    class BottomMenuData private constructor(
        val summary: String?,
        val title: String?,
        val items: List<ActionItem>
    ) : Parcelable {

        private constructor(builder: MenuDataBuilder) : this(
            builder.summary,
            builder.title,
            builder.items
        )

        class MenuDataBuilder {
            var title: String? = null
                private set
            var summary: String? = null
                private set
            // BottomMenuData receives this same list object, not a copy, so changing it after
            // build() also changes the built data.
            val items: MutableList<ActionItem> = mutableListOf()
            private var type: MessageType2 = MessageType2.NONE
            private var includeClose: Boolean = false
            private var includeBack: Boolean = false

            fun setType(type: MessageType2) = apply {
                this.type = type
            }

            fun setTitle(title: String?) = apply {
                this.title = title
            }

            fun setSummary(summary: String?) = apply {
                this.summary = summary
            }

            // Replaces the whole list rather than appending, so calling this twice keeps only the
            // second list.
            fun setItems(menuList: List<ActionItem>) = apply {
                items.apply {
                    clear()
                    addAll(menuList)
                }.distinctBy { it.action }
            }

            // An empty item list is filled from MenuItemsFactory using this builder's type and
            // back/close flags, which default to MessageType2.NONE and false. A non-empty list is
            // used untouched.
            fun build(): BottomMenuData {
                if (items.isEmpty()) {
                    items += MenuItemsFactory.create(type, includeBack, includeClose)
                }
                return BottomMenuData(this)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The write order (summary, title, typed item list) must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(summary)
            dest.writeString(title)
            dest.writeTypedList(items)
        }

        companion object MenuDataCompanion {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BottomMenuData> {
                // A missing item list reads back as empty through orEmpty, so items is never null
                // after unparceling.
                override fun createFromParcel(parcel: Parcel) = BottomMenuData(
                    parcel.readString(), parcel.readString(), parcel.createTypedArrayList(ActionItem.CREATOR).orEmpty()
                )

                override fun newArray(size: Int): Array<BottomMenuData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Every property has a private setter, so only the chained set methods change it, and each
     * returns this builder. Defaults: text colors ThemeColors.DEFAULT_TEXT, background
     * ThemeColors.DEFAULT_BACKGROUND, close button shown, summary 14 sp, and all typefaces null.
     */
    class BottomMenuBuilder(val context: Context?) {

        var listener: BottomMenuListener? = null
            private set
        @ColorInt
        var iconColor: Int = ThemeColors.DEFAULT_TEXT
            private set
        @ColorInt
        var summaryColor: Int = ThemeColors.DEFAULT_TEXT
            private set
        @ColorInt
        var titleColor: Int = ThemeColors.DEFAULT_TEXT
            private set
        @ColorInt
        var itemColor: Int = ThemeColors.DEFAULT_TEXT
            private set
        @ColorInt
        var backgroundColor: Int = ThemeColors.DEFAULT_BACKGROUND
            private set
        var showCloseButton = true
            private set
        var itemTypeface: Typeface? = null
            private set
        var summaryTypeface: Typeface? = null
            private set
        var titleTypeface: Typeface? = null
            private set
        @Dimension(unit = Dimension.SP)
        var summaryTextSize = 14
            private set
        var menuData: BottomMenuData? = null
            private set

        fun setBackgroundColor(@ColorInt color: Int) = apply {
            backgroundColor = color
        }

        fun setItemTypeface(typeface: Typeface?) = apply {
            itemTypeface = typeface
        }

        fun setListener(listener: BottomMenuListener) = apply {
            this.listener = listener
        }

        fun setMenuData(menuData: BottomMenuData) = apply {
            this.menuData = menuData
        }

        fun setItemColor(@ColorInt color: Int) = apply {
            itemColor = color
        }

        fun setSummaryTypeface(typeface: Typeface?) = apply {
            summaryTypeface = typeface
        }

        fun setIconColor(@ColorInt color: Int) = apply {
            iconColor = color
        }

        fun setTitleTypeface(typeface: Typeface?) = apply {
            titleTypeface = typeface
        }

        fun setSummaryColor(@ColorInt color: Int) = apply {
            summaryColor = color
        }

        fun setTitleColor(@ColorInt color: Int) = apply {
            titleColor = color
        }

        /**
         * Copies the current values into the menu and applies the typeface fallbacks. Later
         * changes to this builder do not reach the built menu, except through the shared menu data
         * object.
         */
        fun build(): BottomMenu {
            return BottomMenu(this)
        }
    }

    /**
     * Both callbacks default to no-ops, so a subclass overrides only what it needs.
     */
    abstract class BottomMenuListener {
        open fun onAction(index: Int, type: ActionItem.ActionType) {}

        open fun onItemSelected(item: ActionItem) {}
    }


    companion object BottomMenuCompanion {

        /**
         * Shared by all BottomMenu instances; the latest show or dismiss event from any menu
         * dialog decides its value.
         */
        private var shown = false

        /**
         * Read-only view of shown; menus placed with attachTo never change it.
         */
        val isShown get() = shown
    }
}
