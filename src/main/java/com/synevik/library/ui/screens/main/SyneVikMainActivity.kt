package com.synevik.library.ui.screens.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synevik.library.ActivitySyneVikMainBinding
import com.synevik.library.AnimDefaults
import com.synevik.library.BaseChatsFragment
import com.synevik.library.ChatFragment
import com.synevik.library.Constants
import com.synevik.library.DrawableIds
import com.synevik.library.FontIds
import com.synevik.library.SyneVikBaseActivity
import com.synevik.library.IdResources
import com.synevik.library.KbArticleFragment
import com.synevik.library.ShapeDrawableBuilder
import com.synevik.library.TextColors
import com.synevik.library.ThemeColors
import com.synevik.library.core.SyneVik
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.dpToPx
import com.synevik.library.findByTag
import org.koin.android.ext.android.getKoinScope
import com.synevik.library.topFragmentTag
import com.synevik.library.openPoweredByLink
import com.synevik.library.removeWithAnimation
import com.synevik.library.replaceOrShow
import com.synevik.library.replaceWithBackStack
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import com.synevik.library.setNavigationBarColor2
import com.synevik.library.setStatusBarColor
import com.synevik.library.utils.views.HCBrandingView

@OptIn(KoinInternalApi::class)
class SyneVikMainActivity : SyneVikBaseActivity(),
    BaseChatsFragment.Listener, ChatFragment.ChatFragmentListener, KbArticleFragment.Listener {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SyneVikMainActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySyneVikMainBinding
    private val viewModel: SyneVikMainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            SyneVikMainViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private var navMode = SyneVikMainViewModel.ChatMode.CHAT_ONLY

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getSerializableExtra("HC_STATE_TYPE") as SyneVik.State?
            if (state == SyneVik.State.READY) {
                showDefaultScreen()
            }
        }
    }

    private val chatBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("type")) {
                "close" -> onMenuAction()
            }
        }
    }

    override fun setupObservers() {
        viewModel.unreadCountLiveData.observe(this, ::onUnreadChatsCountChanges)
    }

    fun applyTheme(theme: HCTheme) {
        window.decorView.setBackgroundColor(theme.chatArea.backgroundColor)

        setStatusBarColor(theme.toolbarArea.statusBarColor ?: theme.toolbarArea.backgroundColor)
        setNavigationBarColor2(theme.messageArea.navigationBarColor ?: theme.messageArea.backgroundColor)

        binding.apply {
            chatView.applyTheme(themeHolder)

            brandingView.apply {
                setTheme(themeHolder.getTheme())
                isVisible = viewModel.isConnected()
                setOnClickListener {
                    onBrandingClick(it)
                }
            }

            bottomOutline.setBackgroundColor(theme.messageArea.outlineColor)
        }
    }

    private fun onBrandingClick(view: View) {
        if (view.alpha != 1f) return
        openPoweredByLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyneVikMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme(themeHolder.getTheme())

        setLoadingState()

        if (SyneVik.state.isInitialized) {
            showDefaultScreen()
        }
    }

    override fun openChat(
        id: Int?,
        tags: Set<Int>?,
        forceNew: Boolean,
        forceChoice: Boolean,
        expanded: Boolean,
        animate: Boolean,
        pushOpen: Boolean,
        fileUri: Uri?,
        fileName: String?,
        showCloseAction: Boolean,
        author: Int
    ) {
        supportFragmentManager.replaceWithBackStack(
            id = IdResources.chatContainer,
            target = ChatFragment.Factory.newInstance(
                id = id ?: -1,
                selectedTagIds = tags,
                forceNew = forceNew,
                expanded = expanded,
                animate = animate,
                pushOpen = pushOpen,
                author = author
            ),
            tag = "HcChatFragment",
            animIn = if (showCloseAction) AnimDefaults.chatEnter else AnimDefaults.chatEnterInstant,
            animOut = AnimDefaults.chatExit
        )
    }

    override fun onMenuAction() {
        val topFragmentTag = supportFragmentManager.topFragmentTag ?: "HCChatsListFragment"
        viewModel.setActiveTag(topFragmentTag)
        finish()
    }

    override fun onBack() = onMenuAction()

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimDefaults.defaultTransition, AnimDefaults.activityExit)
    }

    override fun onBackPressed() {
        try {
            val backStack = supportFragmentManager.fragments.lastOrNull()
            if (backStack is ChatFragment) {
                onBackPressedDispatcher.onBackPressed()
            } else if (backStack is KbArticleFragment) {
                if (backStack.canPopBackStack()) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    onMenuAction()
                }
            } else {
                onMenuAction()
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(stateReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(chatBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        viewModel.loadUnreadChatsCount()
        registerReceiver(stateReceiver, IntentFilter("HC_STATE"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(chatBroadcastReceiver, IntentFilter("HC_BROADCAST"))
    }

    override fun onCloseRequested() {
        val chatFragment = supportFragmentManager.findByTag<ChatFragment>("HcChatFragment") ?: return
        supportFragmentManager.removeWithAnimation(
            target = chatFragment,
            animIn = AnimDefaults.chatEnter,
            animOut = AnimDefaults.chatExit
        )
    }

    private fun handleIntent(intent: Intent?) {
        val chatId = intent?.extras?.getInt("id")
        val pushOpen = intent?.extras?.getBoolean("isBroadcast")
        val kbArticleUrl = intent?.extras?.getString("kb_article_url")
        if (kbArticleUrl != null && navMode != SyneVikMainViewModel.ChatMode.CHAT_ONLY) {
            setNavMode(SyneVikMainViewModel.ChatMode.KB_FIRST)
        } else {
            setNavMode(navMode)
            showChatFragment(viewModel.createChatState(chatId = chatId?.takeIf { it > 0 }, pushOpen = pushOpen))
        }
    }

    private fun showChatFragment(chatState: SyneVikMainViewModel.ChatState) {
        val kbOpened = chatState.kbVisible
        val chatOnlyMode = navMode == SyneVikMainViewModel.ChatMode.CHAT_ONLY
        val shouldRouteToChat = (!kbOpened && chatOnlyMode) || chatState.isChatIdValid

        val chatExisted = supportFragmentManager.findByTag<ChatFragment>("HcChatFragment") != null
        if (chatExisted) {
            supportFragmentManager.popBackStack()
        }

        if (shouldRouteToChat) {
            openChat(
                id = chatState.chatId,
                expanded = chatState.chatExpanded,
                animate = kbOpened,
                showCloseAction = chatExisted
            )
        }
    }

    private fun setLoadingState() {
        binding.chatView.setLoading(true)
    }

    private fun showDefaultScreen() {
        navMode = viewModel.getChatsRouter()
        binding.chatView.setLoading(false)
        if (supportFragmentManager.fragments.isEmpty()) {
            handleIntent(intent)
        }
    }

    private fun setNavMode(mode: SyneVikMainViewModel.ChatMode) {
        when (mode) {
            SyneVikMainViewModel.ChatMode.CHAT_ONLY,
            SyneVikMainViewModel.ChatMode.KB_ONLY -> {
                binding.bottomOutline.isVisible = false
                binding.navigationChatKb.isVisible = false
                showNavFragment(if (mode == SyneVikMainViewModel.ChatMode.CHAT_ONLY) 0 else 1)
            }
            SyneVikMainViewModel.ChatMode.CHAT_FIRST,
            SyneVikMainViewModel.ChatMode.KB_FIRST -> {
                binding.bottomOutline.isVisible = true
                binding.navigationChatKb.apply {
                    isVisible = true
                    removeAllViews()

                    addView(createNavItem(0))
                    addView(createNavItem(1))

                    for (view in children) {
                        view.setOnClickListener { onNavItemClick(it) }
                    }

                    val activeIndex = if (mode == SyneVikMainViewModel.ChatMode.CHAT_FIRST) 0 else 1
                    showNavFragment(activeIndex)
                    selectNavItems(binding.navigationChatKb, activeIndex)
                }
            }
        }
    }

    private fun onNavItemClick(view: View) {
        selectNavItems(binding.navigationChatKb, view.tag)
        showNavFragment(view.tag as Int)
    }

    private fun selectNavItems(layout: LinearLayout, activeTag: Any) {
        layout.children.forEach { view ->
            tintNavItem(view, activeTag == view.tag)
        }
    }

    // 0 shows the chats list, anything else the knowledge base
    private fun showNavFragment(index: Int) {
        val stackTag: String

        when (index) {
            0 -> {
                stackTag = "HcBaseChatsFragment"
                val chatsFragment = BaseChatsFragment.newInstance()
                supportFragmentManager.replaceOrShow(
                    containerId = IdResources.mainContainer,
                    fragment = chatsFragment,
                    tag = stackTag,
                    animIn = AnimDefaults.defaultTransition,
                    animOut = AnimDefaults.defaultTransition
                )
            }
            else -> {
                stackTag = "HcKbBaseArticleFragment"
                val kbArticleFragment = intent.getStringExtra("kb_article_url")?.let {
                    KbArticleFragment.newArticleByUrl(it)
                } ?: KbArticleFragment.newCategoriesInstance()

                val navFragment = supportFragmentManager.replaceOrShow(
                    containerId = IdResources.mainContainer,
                    fragment = kbArticleFragment,
                    tag = stackTag,
                    animIn = AnimDefaults.defaultTransition,
                    animOut = AnimDefaults.defaultTransition
                )

                val existingKbFragment = supportFragmentManager.findByTag<KbArticleFragment>(stackTag)
                existingKbFragment?.let {
                    it.popToRoot()
                }

                (navFragment as? BaseChatsFragment)?.let {
                    it.refreshContent()
                }
            }
        }
    }

    private fun onUnreadChatsCountChanges(count: Int) {
        setIndicatorVisible(binding.navigationChatKb, 0, count > 0)
    }

    private fun setIndicatorVisible(layout: LinearLayout, tag: Any, visible: Boolean) {
        for (view in layout.children) {
            if (view.tag == tag) {
                layout.findViewWithTag<AppCompatImageView>("indicator").isVisible = visible
                break
            }
        }
    }

    private fun createNavItem(type: Int): View {
        val backgroundColor = themeHolder.getTheme().chatArea.backgroundColor

        val (iconResId, textResId) = when (type) {
            0 -> DrawableIds.chatsTabIcon to Constants.chatsTabTitle
            1 -> DrawableIds.kbTabIcon to Constants.kbTabTitle
            else -> throw IllegalStateException("Unknown view type")
        }

        val view = LinearLayout(this).apply {
            tag = type

            val padding = dpToPx(6)
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)

            addView(FrameLayout(context).apply {
                val size = dpToPx(32)
                layoutParams = LinearLayout.LayoutParams(
                    size,
                    size,
                    1f
                )

                addView(AppCompatImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setImageResource(iconResId)
                    tag = "icon"
                })

                addView(AppCompatImageView(context).apply {
                    val smallSize = dpToPx(12)
                    val smallMargin = dpToPx(1)

                    layoutParams = FrameLayout.LayoutParams(smallSize, smallSize).apply {
                        gravity = Gravity.END
                        setMargins(smallMargin, smallMargin, smallMargin, smallMargin)
                    }

                    tag = "indicator"
                    isVisible = false

                    setImageDrawable(
                        createBackgroundDrawable(
                            fillColor = ThemeColors.unreadIndicator,
                            borderColor = backgroundColor
                        )
                    )
                })
            })

            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, context.dpToPx(2), 0, 0)
                }
                tag = "text"
                gravity = Gravity.CENTER
                textSize = 10f
                typeface = ResourcesCompat.getFont(context, FontIds.tabFont)
                isAllCaps = false
                setText(textResId)
            })
        }

        return view
    }

    private fun tintNavItem(
        view: View,
        active: Boolean
    ) {
        val theme = themeHolder.getTheme()
        val backgroundColor = theme.chatArea.backgroundColor

        val color = if (active) {
            themeHolder.getPrimaryTextColor(backgroundColor)
        } else {
            ColorUtils.setAlphaComponent(
                TextColors.getSecondaryTextColor(backgroundColor),
                100
            )
        }

        view.findViewWithTag<AppCompatImageView>("icon").setColorFilter(
            PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        )
        view.findViewWithTag<TextView>("text").setTextColor(color)
    }

    private fun createBackgroundDrawable(
        @ColorInt fillColor: Int,
        @ColorInt borderColor: Int
    ): Drawable {
        val cornerRadius = dpToPx(2)

        return ShapeDrawableBuilder()
            .rectangle()
            .cornerRadius(cornerRadius)
            .strokeColor(borderColor)
            .solidColor(fillColor)
            .build()
    }

}
