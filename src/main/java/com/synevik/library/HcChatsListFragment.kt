/*
 * Shows a scrolling list of chats and hands chat opening and a toolbar menu action to a host that
 * implements Listener. onViewCreated asks ChatsListViewModel to load chats; the first result
 * arrives on chatsResult, and later pages, requested by the scroll listener, arrive on
 * chatsUpdateResult. Separate events add, update or remove one chat, or change drafts and online
 * state, and each goes straight to ChatsAdapter. The observers reach the adapter through
 * getChatsAdapter, so setupChatsList must have installed it first. The companion flag isShown
 * records whether a chats list is resumed and not hidden; being in the companion, it is one value
 * for all instances.
 */
package com.synevik.library

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.SyneVik
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class HcChatsListFragment : BaseFragment(), KoinComponent {

    companion object {
        fun newInstance() = HcChatsListFragment()

        /**
         * The setter is private; the fragment sets it on resume, pause and hidden changes.
         */
        var isShown = true
            private set

        fun isActive() = isShown
    }

    /**
     * Host callbacks; onAttach takes the host from the activity or the parent fragment.
     */
    interface Listener {
        fun openChat(
            chatId: Int? = null,
            chatIds: Set<Int>? = null,
            isChatClosed: Boolean = false,
            isFromNotification: Boolean = false,
            isBroadcast: Boolean = false,
            openInList: Boolean = false,
            isLockedByBot: Boolean = false,
            fileUri: Uri? = null,
            messageText: String? = null,
            setInputFocus: Boolean = true,
            unreadMessagesCount: Int = 0,
        )

        fun onMenuAction()
    }

    //region variables

    private var binding: ToolbarRecyclerBinding? = null
    private var listener: Listener? = null
    /**
     * Time of the last chat opened from the list, in epoch milliseconds; 0 means none yet, so the
     * first tap always passes the throttle.
     */
    private var lastOpenTime: Long = 0

    private val viewModel: ChatsListViewModel by viewModel()
    private val themeController get() = session

    override fun getKoin(): Koin = menu
    /**
     * Lazy, so one instance serves the list for the fragment's whole life; onGotChatsInitial
     * resets it when a fresh load starts, and each page it asks for arrives on chatsUpdateResult.
     */
    private val scrollListener by lazy { object : ScrollListenerBase() {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            viewModel.requestPage(page)
        }
    } }

    //endregion

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes requireBinding throw until the next onCreateView.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }

        // Checked after the context, so when both the activity and the parent fragment implement
        // Listener, the parent fragment wins.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }

        context.sendAnalyticsEvent(
            SyneVik.Event.SCREEN_OPENED,
            SyneVik.Screen.CHATS_LIST,
        )
    }

    override fun onDetach() {
        super.onDetach()
        listener = null

        context.sendAnalyticsEvent(
            SyneVik.Event.SCREEN_CLOSED,
            SyneVik.Screen.CHATS_LIST,
        )
    }

    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden stays marked as not shown.
        isShown = !isHidden
        viewModel.reloadIfConnected()
    }

    override fun onPause() {
        super.onPause()
        isShown = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown only when visible and resumed; hiding sets false, and unhiding while paused stays
        // false.
        isShown = !hidden && isResumed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadChats()
    }

    //endregion

    //region Utils

    private fun openChatWithThrottle(item: ChatInfo) {
        // Ignores taps within one second of the last open. Example: lastOpenTime 5000, now 5600,
        // so 5000 > 4600 and the tap is dropped; at 6100 it goes through.
        if (lastOpenTime > System.currentTimeMillis() - 1000) return

        // Passes one less than the view model's unread count to the host.
        val unreadMessagesCount = viewModel.unreadCount - 1
        listener?.openChat(
            chatId = item.id,
            chatIds = item.communicatedAgents,
            isChatClosed = item.isClosed,
            isBroadcast = item.isBroadcast,
            openInList = true,
            isLockedByBot = item.isLockedByBot,
            unreadMessagesCount = unreadMessagesCount
        )

        // Stamped after the callback, so only a tap that reached the listener starts a new
        // one-second window.
        lastOpenTime = System.currentTimeMillis()
    }

    //endregion

    //region Setup

    override fun bindViews() {
        // setupChatsList runs last and installs the adapter that getChatsAdapter casts.
        setupToolbar()
        applyTheme()

        with(requireBinding) {
            placeholder.showProgress()

            optRoundCard.setOnClickListener(::onFabClick)
            // The click handler receives the current binding along with the view.
            newChatsIndicator.setOnClickListener { onNewChatsIndicatorClick(this, it) }
        }

        setupChatsList()
    }

    override fun bindData() {
        viewModel.chatEventsLiveData.observe(viewLifecycleOwner, ::onGotChatAction)
        viewModel.chatsResult.observe(viewLifecycleOwner, ::onGotChatsInitial)
        viewModel.chatsUpdateResult.observe(viewLifecycleOwner, ::onGotChatsContinues)
        viewModel.refreshEvent.observe(viewLifecycleOwner, ::onOnlineCustomersChanged)
        viewModel.statusLiveData.observe(viewLifecycleOwner, ::onDraftMessagesChanged)
    }

    //endregion

    //region Theming

    private fun applyTheme() {
        // Without a context the dp conversion cannot run, so no theme is applied.
        val context = context ?: return

        val mainColor = themeController.getColor("chatArea.fabDownBackgroundColor")
        // The FAB icon and label color is derived from the FAB background so they stand out
        // against it.
        val textColor = TextColors.getPrimaryTextColor(mainColor)
        val backgroundColor = themeController.getColor("chatArea.backgroundColor")

        with(requireBinding) {
            optRoundCard.radius = ChatContextUtils.dpToPx(context, 24).toFloat()
            optRoundCard.applyStyle()
            optRoundCard.setCardBackgroundColor(mainColor)

            imageView.setColorFilter(textColor)
            textView.setTextColor(textColor)

            container.setBackgroundColor(backgroundColor)
            placeholder.applyTheme(themeController)
        }
    }

    //endregion

    //region Private

    private fun openNewChat() {
        listener?.openChat(openInList = true)
    }

    /**
     * Throws if the list has no adapter yet or one of another type.
     */
    private fun getChatsAdapter() = requireBinding.chatsList.adapter as ChatsAdapter

    private fun scrollToTop() {
        // Uses the nullable binding, so a delayed scroll that fires after onDestroyView does
        // nothing.
        binding?.chatsList?.smoothScrollToPosition(0)
    }

    private fun showNewChatsIndicator(binding: ToolbarRecyclerBinding) {
        // The indicator appears only when the first row is not fully visible, and fades out three
        // seconds later.
        if (!binding.chatsList.isPositionFullyVisible(0)) {
            binding.newChatsIndicator.fadeIn()
            binding.newChatsIndicator.postDelayed({
                hideNewChatsIndicator(binding)
            }, 3000)
        }
    }

    // near the top the list scrolls up, further down only the indicator is shown
    private fun scrollToTopOrShowIndicator() = with(requireBinding) {
        placeholder.hide()

        // Example: at density 2 the threshold is 600 px; an offset of 450 px scrolls to the top,
        // 900 px shows the indicator instead.
        val scrollOffset = chatsList.computeVerticalScrollOffset().toFloat()
        if (scrollOffset < ChatContextUtils.dpToPxFloat(requireContext(), 300f)) {
            scrollToTopDelayed()
        } else {
            // Posted so the visibility check runs after the list has laid out the new top item.
            chatsList.post {
                showNewChatsIndicator(this)
            }
        }
    }

    private fun setupChatsList() {
        val context = context ?: return

        val theme = themeController.getTheme()
        val primaryColor = theme.mainColor
        val secondaryColor = TextColors.getSecondaryTextColor(theme.messageArea.backgroundColor)
        // An alpha of 90 out of 255 gives a dimmed version of the secondary color for secondary
        // and time text.
        val backgroundDisabledColor = ColorUtils.setAlphaComponent(secondaryColor, 90)

        val avatarBackgroundColor = theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor
        val avatarSize = ChatContextUtils.dpToPx(context, 60)
        val selectedTextColor = TextColors.getSecondaryTextColor(primaryColor)
        // Falls back to the theme's main color when the avatar theme or its placeholder color is
        // absent.
        val placeholdersBackgroundColor = avatarBackgroundColor ?: primaryColor

        val footerColor = themeController.getContrastColor(theme.messageArea.backgroundColor)

        val listThemeModel = ChatsAdapter.ListThemeModel(
            avatarSize = avatarSize,
            selectedMainColor = primaryColor,
            selectedTextColor = selectedTextColor,
            mainTextColor = secondaryColor,
            secondaryTextColor = backgroundDisabledColor,
            selectedTimeTextColor = secondaryColor,
            timeTextColor = backgroundDisabledColor,
            placeholderBackgroundColor = placeholdersBackgroundColor,
            footerColor = footerColor,
            footerBackgroundColor = theme.messageArea.backgroundColor
        )

        val recyclerView = requireBinding.chatsList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        val adapter = ChatsAdapter(recyclerView.context, listThemeModel, themeController, object : ChatsAdapter.ChatsListListener {
            override fun onChatClick(item: ChatInfo) {
                openChatWithThrottle(item)
            }

            override fun onItemCountChanged(count: Int) {
                // An empty adapter shows the empty-list placeholder; otherwise the progress
                // spinner is stopped.
                if (count == 0) {
                    showEmptyPlaceholder()
                } else {
                    requireBinding.placeholder.setProgressRunning(false)
                }
            }

            override fun getUser(id: Int?): HcUserModel? {
                return viewModel.getUserById(id)
            }

            override fun isUserOnline(userId: Int): Boolean {
                return viewModel.isUserOnline(userId)
            }
        })

        recyclerView.adapter = adapter

        // add decoration
        val dividerColor = ColorUtils.setAlphaComponent(secondaryColor, 20)

        // 74 dp inset starts the divider past the 60 dp avatar column.
        val dividerMarginStart = ChatContextUtils.dpToPx(recyclerView.context, 74)
        recyclerView.addDividerDecoration(
            horizontalInset = dividerMarginStart,
            dividerColor = dividerColor
        )

        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addItemDecoration(
            ChatItemSpacing(
                adapter,
                false,
                true,
            )
        )
    }

    private fun setupToolbar() {
        // The session key is formatted into the title string resource.
        val supportTeamName = viewModel.sessionKey
        val title = getString(R.string.hc_support_team, supportTeamName)

        requireBinding.toolbar.apply {
            setTitleGravity(HcToolbarSimple.TitleGravity.CENTER)

            applyTheme(themeController)
            this.title = title
            setHomeButtonVisible(false)

            setSingleMenuItem(ToolbarMenu.create())
            onMenuItemClick = {
                if (it == 140) {
                    listener?.onMenuAction()
                }
            }
        }
    }

    private fun showEmptyPlaceholder() {
        requireBinding.placeholder.showTitles(
            title = R.string.hc_chat_list_empty,
            subtitle = R.string.hc_chat_list_subtitle,
            icon = R.drawable.chat_list_empty
        )
    }

    private fun scrollToTopDelayed() {
        // The 300 ms delay gives the adapter change time to settle before the smooth scroll.
        requireBinding.chatsList.postDelayed({
            scrollToTop()
        }, 300)
    }

    private fun hideNewChatsIndicator(binding: ToolbarRecyclerBinding) {
        binding.newChatsIndicator.fadeOutAndHide()
    }

    private val requireBinding: ToolbarRecyclerBinding
        get() = binding!!

    /**
     * Hides the loading footer and re-runs item decorations so spacing fits the new last item.
     */
    private fun refreshChatsAfterLoad(binding: ToolbarRecyclerBinding) {
        getChatsAdapter().setFooterVisible(false)
        binding.chatsList.invalidateItemDecorations()
    }

    private fun refreshAfterEmpty(binding: ToolbarRecyclerBinding) {
        getChatsAdapter().setFooterVisible(false)
        binding.chatsList.invalidateItemDecorations()
    }

    //endregion

    //region Observers

    @Synchronized
    private fun onGotChatAction(pair: Pair<Int, ChatInfo>) {
        val action = pair.first
        val event = pair.second

        // 0 inserts the chat at the top, 1 updates it in place, 2 removes it; any other code is
        // ignored.
        when (action) {
            0 -> {
                val binding = requireBinding

                binding.placeholder.hide()

                if (binding.chatsList.visibility != View.VISIBLE) {
                    // The list may still be hidden if no chats were shown before, so it fades in
                    // on the first insertion.
                    binding.chatsList.fadeIn(220)
                }

                val adapter = getChatsAdapter()
                adapter.addChatToTop(event)

                val currentChat = viewModel.getCurrentChat()
                // A chat matching the view model's current chat always scrolls to the top; others
                // scroll only when the list is near the top.
                if (currentChat != null && event.customer.id == currentChat.id) {
                    scrollToTopDelayed()
                } else {
                    scrollToTopOrShowIndicator()
                }
            }

            1 -> {
                val adapter = getChatsAdapter()
                adapter.updateChat(event)

                val currentChat = viewModel.getCurrentChat()
                if (currentChat != null && event.customer.id == currentChat.id) {
                    scrollToTopDelayed()
                }
            }

            2 -> {
                val adapter = getChatsAdapter()
                adapter.removeChat(event)
            }
        }
    }

    private fun onDraftMessagesChanged(draftMessage: DDraftMessage?) {
        // Null drafts are skipped.
        if (draftMessage != null) getChatsAdapter().updateDraft(draftMessage)
    }

    private fun onOnlineCustomersChanged(dataSetChanged: Boolean) {
        // A false value leaves the list untouched.
        if (dataSetChanged) {
            getChatsAdapter().notifyDataSetChanged()
        }
    }

    private fun setAdapterLoading() {
        getChatsAdapter().setFooterVisible(true)
    }

    private fun onGotChatsContinues(result: Labeled<List<ChatInfo>>) = with (requireBinding) {
        when (result) {
            is Labeled.Unlabeled -> chatsList.post {
                setAdapterLoading()
            }
            is Labeled.Valued -> {
                // New page items merge into the existing list, which is made visible in case it
                // was still hidden.
                getChatsAdapter().mergeChats(result.value)
                chatsList.visibility = View.VISIBLE
                chatsList.post {
                    refreshChatsAfterLoad(this)
                }
            }
            is Labeled.Tagged -> chatsList.post {
                // Tagged ends the page load by hiding the footer.
                refreshAfterEmpty(this)
            }
        }
    }

    private fun onGotChatsInitial(result: Labeled<List<ChatInfo>>) = with (requireBinding) {
        when(result) {
            is Labeled.Unlabeled -> {
                // A new initial load clears old chats and resets paging so page counting starts
                // again.
                placeholder.setLoading(true)
                getChatsAdapter().clearChats()

                scrollListener.reset()
            }

            is Labeled.Valued -> {
                // An empty first result shows the empty placeholder and leaves the list hidden.
                if (result.value.isEmpty()) {
                    // show placeholder label
                    showEmptyPlaceholder()
                } else {
                    // data received, update the view
                    chatsList.visibility = View.VISIBLE

                    // update adapter
                    getChatsAdapter().mergeChats(result.value)
                }
            }
            is Labeled.Tagged -> {
                // Tagged on the initial load shows an error message in the placeholder instead of
                // the list.
                placeholder.showMessage(R.string.hc_error_loading_chats)
            }
        }
    }

    //endregion

    //region Click callbacks

    private fun onFabClick(v: View) {
        // Opens a chat with no id, only openInList set, leaving the other parameters at their
        // defaults.
        openNewChat()
    }

    private fun onNewChatsIndicatorClick(binding: ToolbarRecyclerBinding, v: View) {
        // Scrolls up and hides the indicator at once, without waiting for its own three-second
        // timeout.
        scrollToTopDelayed()
        binding.newChatsIndicator.fadeOutAndHide()
    }

    //endregion
}
