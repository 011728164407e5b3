/*
 * Implements a toolbar view that inflates its own layout and holds a title, a home button, a row
 * of menu icon buttons and an outline strip. Menus are stored as lists of ToolbarMenu under
 * integer ids, and showMenu rebuilds the button row from one of them. Icons set through
 * setMenuIcon are cached by item id and reused whenever buttons are rebuilt. As a theme listener,
 * applyTheme recolors the background, title, home button and existing buttons from the chosen
 * background color. A centered title gets margins recomputed once the button row has a measured
 * width.
 */
package com.synevik.library.utils.views.kb_toolbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.synevik.library.DimenResources
import com.synevik.library.IdResources
import com.synevik.library.LayoutMath
import com.synevik.library.LayoutResources
import com.synevik.library.StyleableResources
import com.synevik.library.TextColors
import com.synevik.library.ThemeController
import com.synevik.library.ToolbarMenu
import com.synevik.library.dpToPx
import com.synevik.library.fadeIn
import com.synevik.library.showToast

/**
 * The (context, attrs) constructor lets the view be inflated from XML, and the attrs are read for
 * title and home icon.
 */
internal class HcToolbarSimple(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ThemeController.ThemeListener {

    private val titleView: TextView
    private val homeButton: ImageView
    private val buttonsContainer: LinearLayout
    private val outlineView: View
    private var rippleDrawable: Drawable? = null
    /**
     * Raised only while setTitleNoAnim assigns the title, then cleared again.
     */
    var forceStopAnimation = false

    // the "menu" button is represented as an array of menu buttons (but the UI might only show a single button)
    private val menuItems = mutableMapOf<Int, List<ToolbarMenu>>()

    // variable to hold the currently selected menu button array
    private var selectedMenuId = 0
    /**
     * The list last rendered, compared by identity in showMenu so that storing a new list under
     * the same id forces a rebuild.
     */
    private var shownMenu: List<ToolbarMenu>? = null

    /**
     * Stays -1 until applyTheme runs, and serves as the fallback tint for menu items without their
     * own tintColor.
     */
    private var tintColor: Int = -1

    /**
     * Drawables from setMenuIcon keyed by menu item id; they outlive menu switches and override
     * iconRes whenever a button is built.
     */
    private val iconCache = SparseArray<Drawable?>()

    private var titleGravity = TitleGravity.START
    /**
     * Chooses between fadeIn and an immediate VISIBLE when a menu is shown.
     */
    private var needToShowAnimation = true

    var onMenuItemClick: (Int) -> Unit = {}
    var onHomeClick: () -> Unit = {}
    var onTitleClick: () -> Unit = {}

    var title: CharSequence = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * Views must be looked up before setupClickListeners, which applies the title gravity through
     * titleView's layout params; a missing id makes the !! throw.
     */
    init {
        inflate(context, LayoutResources.m0, this)
        titleView = findViewById<TextView>(IdResources.R0)!!
        homeButton = findViewById<ImageView>(IdResources.x0)!!
        buttonsContainer = findViewById<LinearLayout>(IdResources.q0)!!
        outlineView = findViewById<View>(IdResources.v2)!!

        setupClickListeners()
        applyAttributes(attrs)
    }

    private fun setupClickListeners() {
        homeButton.setOnClickListener(::onHomeButtonClick)
        titleView.setOnClickListener(::onTitleClickInternal)
        // Applies the default START gravity at construction, giving the title a 16dp start margin.
        setTitleGravity(titleGravity)
    }

    /**
     * Mutating and then copying through the constant state gives each view its own drawable; the
     * result is null while rippleDrawable is null.
     */
    private fun getRippleDrawableNew(): Drawable? = rippleDrawable?.mutate()?.constantState?.newDrawable()

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs ?: return

        // Only attributes actually present are iterated, and the typed array is recycled after the
        // loop.
        context?.obtainStyledAttributes(attrs, StyleableResources.r3)?.also { typedArray ->
            for (i in 0 until typedArray.indexCount) {
                val index = typedArray.getIndex(i)
                when {
                    index == StyleableResources.t3 -> titleView.text = typedArray.getText(index)
                    index == StyleableResources.s3 -> {
                        // -1 marks a missing resource, in which case the layout's home icon is
                        // kept.
                        val resId = typedArray.getResourceId(index, -1)
                        if (resId != -1) {
                            homeButton.setImageResource(resId)
                        }
                    }
                }
            }
            typedArray.recycle()
        }
    }

    private fun onHomeButtonClick(v: View) {
        onHomeClick()
    }

    private fun onMenuItemClickInternal(menuItem: ToolbarMenu, v: View) {
        onMenuItemClick(menuItem.id)
    }

    // balances the title margins against the home button and the menu buttons so the title stays centred
    private fun updateTitleMargins() {
        // A hidden home button counts as zero width, so only the menu row pushes the title.
        val homeWidth = if (homeButton.isVisible) homeButton.width else 0
        val buttonsWidth = buttonsContainer.width
        // Each margin is the offset minus that side's width; for an offset of 120 with home 48 and
        // buttons 96, marginStart is 72 and marginEnd is 24.
        LayoutMath.centerOffset(homeWidth, buttonsWidth).let { offset ->
            val lp = titleView.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = offset - homeWidth
            lp.marginEnd = offset - buttonsWidth
            titleView.layoutParams = lp
        }
    }

    private fun onTitleClickInternal(v: View) {
        onTitleClick()
    }

    override fun applyTheme(themeController: ThemeController) {
        val bgColor = when {
            // A main color, when present, takes priority over the theme's toolbar background
            // color.
            themeController.hasMainColor() -> themeController.getMainColor()
            else -> themeController.getColor("toolbarArea.backgroundColor")
        }

        outlineView.setBackgroundColor(themeController.getColor("toolbarArea.toolbarOutline"))
        // Icons use the primary text color for the chosen background and the title uses the
        // secondary one.
        tintColor = TextColors.getPrimaryTextColor(bgColor)
        setBackgroundColor(bgColor)
        titleView.setTextColor(TextColors.getSecondaryTextColor(bgColor))
        homeButton.run {
            setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            background = getRippleDrawableNew()
        }

        // Buttons already in the row are retinted in place, because theme changes do not rebuild
        // the menu.
        if(buttonsContainer.childCount > 0) {
            for (i in 0 until buttonsContainer.childCount) {
                buttonsContainer.getChildAt(i).also { v ->
                    val color = tintColor
                    v.findViewById<ImageView>(IdResources.Z0)!!.apply {
                        setColorFilter(color)
                        background = getRippleDrawableNew()
                    }
                }
            }
        }
    }

    fun showMenu(id: Int) {
        // Re-showing the current menu with the same items is a no-op, so calling showMenu with the
        // same id does not rebuild or re-fade the buttons; items stored anew under it are rebuilt.
        if (selectedMenuId == id && shownMenu === menuItems[id]) return
        selectedMenuId = id
        shownMenu = menuItems[id]
        // The row is cleared and hidden before the lookup, so an id with no stored items leaves an
        // empty, hidden row.
        buttonsContainer.removeAllViews()
        buttonsContainer.visibility = GONE
        val items = menuItems[id] ?: return
        items.forEach { menuItem ->
            createMenuItemView(menuItem)?.also { view ->
                buttonsContainer.addView(view)
            }
        }

        // Buttons appear either with a 250 ms fade or at once, according to
        // setNeedToShowAnimation.
        if (needToShowAnimation) buttonsContainer.fadeIn(250L) else buttonsContainer.visibility = VISIBLE

        if (titleGravity == TitleGravity.CENTER) {
            // Centering needs the row's real width; before layout, a one-shot listener removes
            // itself and recomputes the margins after the first layout pass.
            if (ViewCompat.isLaidOut(buttonsContainer) && !buttonsContainer.isLayoutRequested) {
                updateTitleMargins()
            } else {
                buttonsContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        updateTitleMargins()
                    }
                })
            }
        }
    }

    /**
     * Each button gets square layout params sized by the dimension resource and centered
     * vertically.
     */
    private fun createMenuItemView(menuItem: ToolbarMenu): View? {
        val view = inflate(context, LayoutResources.l0, null).also { v ->
            val height = v.context.resources.getDimensionPixelSize(DimenResources.f)
            val lp = FrameLayout.LayoutParams(height, height, Gravity.CENTER_VERTICAL)
            v.findViewById<ImageView>(IdResources.Z0)!!.apply {
                val iconDrawable = iconCache[menuItem.id]
                if (iconDrawable == null) {
                    setImageResource(menuItem.iconRes)
                } else {
                    setImageDrawable(iconDrawable)
                }
                background = getRippleDrawableNew()
                setOnClickListener { onMenuItemClickInternal(menuItem, it) }
                // The tint applies only when the item enables it, using the item's own color or
                // else the toolbar tint.
                if (menuItem.tintEnabled) {
                    setColorFilter(menuItem.tintColor ?: tintColor)
                }
            }
            v.findViewById<View>(IdResources.E1).apply {
                visibility = if (menuItem.showNewIndicator) VISIBLE else GONE
            }
            v.layoutParams = lp
            // Only items with a hint get a long-click handler.
            menuItem.hint?.also { hint ->
                v.setOnLongClickListener { onMenuItemLongClick(v, hint, it) }
            }
        }
        return view
    }

    private fun onMenuItemLongClick(v: View, descriptionId: Int, anchor: View) = true
        .also {
            // The hint is shown as its text; returning true consumes the long click.
            v.context.showToast(descriptionId)
        }

    /**
     * The icon is always cached; the visible button updates only when the id is in the selected
     * menu, and the range check also drops indexOfFirst's -1.
     */
    fun setMenuIcon(id: Int, icon: Drawable) {
        iconCache.put(id, icon)
        menuItems[selectedMenuId]
            ?.indexOfFirst { it.id == id }
            ?.takeIf { it in 0..(buttonsContainer.childCount - 1) }
            ?.also {
                // The child index matches the list index because showMenu adds one view per item
                // in order.
                buttonsContainer.getChildAt(it)
                    .findViewById<ImageView>(IdResources.Z0)!!.setImageDrawable(icon)
            }
    }

    /**
     * By default the menu is shown only when nothing was stored before, so the first menu added
     * becomes visible; any list under the id is replaced by this one item.
     */
    fun addMenuItem(id: Int, menuItem: ToolbarMenu, show: Boolean = menuItems.isEmpty()) {
        menuItems[id] = listOf(menuItem)
        if (show) showMenu(id)
    }

    fun setMenuItems(id: Int, menu: List<ToolbarMenu>, show: Boolean = menuItems.isEmpty()) {
        menuItems[id] = menu
        if (show) showMenu(id)
    }

    fun setSingleMenuItem(menuItem: ToolbarMenu, show: Boolean = true) {
        // Uses the fixed id 1 and overwrites whatever menu was stored there.
        menuItems[1] = listOf(menuItem)
        if (show) showMenu(1)
    }

    fun setHomeButtonVisible(visible: Boolean) {
        homeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHomeIcon(@DrawableRes icon: Int) {
        homeButton.setImageResource(icon)
    }

    fun setNeedToShowAnimation(value: Boolean) {
        needToShowAnimation = value
    }

    /**
     * START sets a fixed 16dp start margin and no end margin; CENTER computes margins from the
     * current widths, which are zero before layout.
     */
    fun setTitleGravity(gravity: TitleGravity) {
        titleGravity = gravity
        when (titleGravity) {
            TitleGravity.START -> {
                val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = context.dpToPx(16)
                layoutParams.marginEnd = 0
                titleView.layoutParams = layoutParams
                titleView.gravity = Gravity.START
            }
            TitleGravity.CENTER -> {
                titleView.gravity = Gravity.CENTER
                updateTitleMargins()
            }
        }
    }

    fun setTitleNoAnim(@StringRes title: Int) {
        val text = context.getString(title)
        setTitleNoAnim(text)
    }

    fun setTitleNoAnim(toolbarTitle: String) {
        // The flag brackets the title assignment so code reading it during the setter sees it set.
        forceStopAnimation = true
        title = toolbarTitle
        forceStopAnimation = false
    }

    enum class TitleGravity {
        START,
        CENTER,
    }
}
