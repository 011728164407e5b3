/*
 * Hosts a debug bottom menu in a full-width frame and passes debug picks to a single Listener as
 * Bundles. show makes the view visible and builds a fresh BottomMenu with two actions. Its colours
 * and fonts come from the theme of the ThemeController last passed to applyTheme, or from a
 * default theme if there was none. A menu pick forwards the item's stored data bundle.
 * onOptionSelected instead forwards either a type bundle or a placeholder type with sample reply
 * options, then hides the view.
 */
package com.synevik.library.utils.views.debug

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.synevik.library.ActionItem
import com.synevik.library.BottomMenu
import com.synevik.library.DrawableIds
import com.synevik.library.FontIds
import com.synevik.library.Message
import com.synevik.library.Message.WorkflowReplyData.PlaceholderType
import com.synevik.library.OptionGroupView
import com.synevik.library.StringIds
import com.synevik.library.ThemeController
import com.synevik.library.core.options.theme.HCTheme
import java.util.ArrayList

class DebugView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ThemeController.ThemeListener, OptionGroupView.OptionListener {

    /**
     * Receives every result; while it is null, results are dropped because every call to it is a
     * safe call.
     */
    private var listener: Listener? = null
    /**
     * Set only by applyTheme and read on each showMenu, so a theme change takes effect the next
     * time the menu opens.
     */
    private var chatView: ThemeController? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun showMenu() {

        // Each item's data bundle, keyed by "type", is exactly what the listener receives when
        // that item is chosen.
        val actionItems = ArrayList<ActionItem>().apply {
            addAll(
                listOf(
                    ActionItem.create(
                        index = 1,
                        iconRes = DrawableIds.icCustomerData,
                        text = "Show customer data"
                    ).apply {
                        data = bundleOf("type" to "MENU_SHOW_USER_DATA_VALUE")
                    },
                    ActionItem.create(
                        index = 2,
                        iconRes = DrawableIds.icSdkData,
                        text = "Show SDK data"
                    ).apply {
                        data = bundleOf("type" to "MENU_SHOW_SDK_DATA")
                    }
                )
            )
        }

        val menuData = run {

            BottomMenu.BottomMenuData.MenuDataBuilder().apply {

                setTitle(context?.getString(StringIds.debugMenuTitle))
                setItems(actionItems)

            }
        }.build()

        // Falls back to a default theme when applyTheme has not run yet.
        val theme = chatView?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()

        // A custom main colour takes precedence over the message area's menu icon colour, and the
        // result goes to setItemColor.
        val iconColor = if (theme.usesCustomMainColor) {
            theme.mainColor
        } else {
            theme.messageArea.messageMenuIconColor
        }

        val typefaceRegular = ResourcesCompat.getFont(context, FontIds.regular)
        val typefaceBold = ResourcesCompat.getFont(context, FontIds.regular)
        val typefaceMedium = ResourcesCompat.getFont(context, FontIds.medium)

        BottomMenu.BottomMenuBuilder(context).apply {

            setMenuData(menuData)
            setTitleColor(theme.messageArea.messageMenuSummaryTextColor)
            setIconColor(theme.messageArea.messageMenuTextColor)
            setItemColor(iconColor)
            setBackgroundColor(theme.messageArea.messageMenuBackgroundColor)
            setItemTypeface(typefaceMedium)
            setTitleTypeface(typefaceBold)
            setSummaryTypeface(typefaceRegular)

            // Passes the chosen item's bundle straight on, so picking the second item yields type
            // MENU_SHOW_SDK_DATA.
            setListener(object : BottomMenu.BottomMenuListener() {
                override fun onItemSelected(item: ActionItem) {
                    this@DebugView.listener?.onResult(item.data)
                }
            })

        }.build()
            .attachTo(this) {
                // The block given to attachTo hides this view, setting it back to GONE whenever
                // BottomMenu runs that block.
                hide()
            }
    }

    /**
     * Four fixed values count as menu commands and forward item.type under "type". Any other value
     * is read as a PlaceholderType and sent as the enum under "value" with its sample options
     * under "data". For example, a value that resolves to BOOLEAN yields data holding Yes and No
     * items. On both paths the view is hidden after the listener returns.
     */
    override fun onOptionSelected(item: Message.WorkflowReplyItem) {

        val isMenuItem =
                item.value == "rating show" || item.value == "rating hide" || item.value == "online" || item.value == "offline"
        if (isMenuItem) {
            listener?.onResult(bundleOf("type" to item.type))
        } else {

            item.value.also { type ->
                PlaceholderType.fromValue(type).run {
                    val options = createOptions(this)
                    listener?.onResult(
                        bundleOf(
                            "value" to this,
                            "data" to options
                        )
                    )
                }
            }

        }

        hide()

    }

    /**
     * Builds sample replies per type: two items for BOOLEAN, four lorem ipsum texts of growing
     * length for COLLECTION, and an empty list for every other type. Each item gets an empty first
     * argument.
     */
    private fun createOptions(type: PlaceholderType): ArrayList<Message.WorkflowReplyItem> {

        return when (type) {
            PlaceholderType.BOOLEAN ->
                listOf(
                    Message.WorkflowReplyItem(
                        "",
                        "Yes"
                    ),
                    Message.WorkflowReplyItem(
                        "",
                        "No"
                    )
                )
                    .toCollection(ArrayList())

            PlaceholderType.COLLECTION -> listOf(
                Message.WorkflowReplyItem(
                    "",
                    "Lorem ipsum"
                ),
                Message.WorkflowReplyItem(
                    "",
                    "Lorem ipsum dolor "
                ),
                Message.WorkflowReplyItem(
                    "",
                    "Lorem ipsum dolor sit amet"
                ),
                Message.WorkflowReplyItem(
                    "",
                    "Lorem ipsum dolor sit amet, consectetur"
                ),
            ).toCollection(ArrayList())

            else -> arrayListOf()
        }

    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Each call makes the view visible, then builds and attaches a new menu.
     */
    fun show() {
        visibility = View.VISIBLE
        showMenu()
    }

    override fun applyTheme(themeController: ThemeController) {
        chatView = themeController
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Gets either a menu item's data bundle or a bundle built in onOptionSelected.
     */
    interface Listener {
        fun onResult(bundle: Bundle?)
    }

    companion object
}
