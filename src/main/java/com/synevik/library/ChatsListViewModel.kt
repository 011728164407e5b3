package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.launch

internal class ChatsListViewModel(
    context: Context,
    repository: Repository,
    private val chatInfoMapper: DraftMessageMapper,
    private val messageMapper: MessageToChatInfoMapper,
) : BaseViewModel(context, repository), SocketRepository.Listener {

    /**
     * First-page results go here; later pages go to chatsUpdateResult, so observers can replace or
     * append.
     */
    val chatsResult = SingleEventLiveData<Labeled<List<ChatInfo>>>()
    private var loading = false
    var unreadCount = 0
        private set
    private var chatsQuery: ChatsQuery = ChatsQuery()
    val chatsUpdateResult = SingleEventLiveData<Labeled<List<ChatInfo>>>()
    val refreshEvent = SingleEventLiveData<Boolean>()
    /**
     * The Int is the kind of change: 0 removed, 1 changed, 2 added, as posted by the store
     * listener.
     */
    private val chatEvents = MutableLiveData<Pair<Int, ChatInfo>>()
    private val userStatuses = mutableMapOf<Int, Boolean>()
    val chatEventsLiveData get() = chatEvents
    val statusLiveData get() = repository.unreadLiveData
    private val chats = mutableListOf<ChatInfo>()
    private val chatsStore = ChatsUpdatesDelegate(createListener())
    val sessionKey get() = repository.storedLocale
    fun getCurrentChat() = repository.userModel

    /**
     * A user counts as online only if the cached status is true and the department is online;
     * unknown ids are offline.
     */
    fun isUserOnline(userId: Int): Boolean {
        return userStatuses[userId] == true && !repository.isOfflineMode
    }

    private val updateThrottle = ThrottledHandler(runnable = {
        refreshEvent.postValue(true)
    })

    init {
        repository.socketRepository.addListener(this)
        // Seed statuses from the cache so isUserOnline answers before any agent-change event
        // arrives.
        userStatuses.putAll(repository.customerRepositories.map { Pair(it.id, it.isOnline) })
    }

    class ChatsQuery(
        val limit: Int = 20,
        var offset: Int = 0,
        val afterId: Int = -1,
        val query: String? = null,
        private val orderBy: String = "unread",
        private val unreadOnly: Boolean = false
    )

    /**
     * Reuses the shared query object, so the offset set here persists into the next loadChats call
     * until it resets it to 0.
     */
    fun requestPage(offset: Int) {
        chatsQuery.offset = offset
        requestChats(chatsQuery)
    }

    /**
     * Reloads only when messaging is not connected and this is not the first init.
     */
    fun reloadIfConnected() {
        if (repository.socketRepository.isMessagingConnected().not() &&
            repository.socketRepository.isFirstInit().not()
        ) {
            loadChats()
        }
    }

    private fun requestChats(query: ChatsQuery) {
        // Drops overlapping requests instead of queueing them; a page asked for while loading is
        // lost, not retried later.
        if (loading) return
        loading = true
        makeChatsRequest(query)
    }

    private fun makeChatsRequest(query: ChatsQuery) {
        val isFirstPage = query.offset == 0
        launch {
            // An unlabeled result is posted first as a loading signal on the same stream the data
            // will use.
            postResult(isFirstPage, Labeled.Unlabeled("chats"))
            try {
                val chats = repository.getChatsPage(
                    query.offset,
                    query.limit,
                    query.afterId,
                    query.query)
                // Offset 0 means a full reload: cached chats and read ids are reset before the new
                // page is added.
                if (query.offset == 0) {
                    this@ChatsListViewModel.chats.clear()
                    chatsStore.clearReadIds()
                    // Unread count is the number of chats that have unread messages
                    this@ChatsListViewModel.unreadCount = chats.filter {
                        it.unreadMessagesCount > 0
                    }.size
                }
                // Read ids are added for every page, not only the first, so later pages are
                // tracked too.
                chatsStore.addReadIds(chats.map { it.id })
                this@ChatsListViewModel.chats.addAll(chats)
                postResult(isFirstPage, Labeled.Valued(chats, "chats"))
            } catch (e: Exception) {
                e.printStackTrace()
                postResult(isFirstPage, Labeled.Tagged("chats", e.localizedMessage))
            } finally {
                // Reset in finally so a failed request does not block all later requests.
                loading = false
            }
        }
    }

    private fun postResult(isFirstPage: Boolean, result: Labeled<List<ChatInfo>>) {
        if (isFirstPage) chatsResult.setValue(result) else chatsUpdateResult.setValue(result)
    }

    /**
     * The store looks chats up only in the list loaded so far, so fetchChat returns null for chats
     * not yet paged in.
     */
    private fun createListener(): ChatsUpdatesDelegate.Listener = object : ChatsUpdatesDelegate.Listener {
        override suspend fun fetchChat(id: Int): ChatInfo? {
            return chats.find { it.id == id }
        }

        override fun onChatChanged(chat: ChatInfo) {
            chatEvents.postValue(
                Pair(
                    1, chat
                )
            )
        }

        override fun onChatAdded(chat: ChatInfo) {
            chatEvents.postValue(
                Pair(
                    2, chat
                )
            )
        }

        override fun onChatRemoved(chat: ChatInfo) {
            chatEvents.postValue(
                Pair(
                    0, chat
                )
            )
            repository.updateChats(true)
            chats.add(chat)
        }
    }

    fun loadChats() {
        // Without a user no request is made and observers still get a result.
        if (repository.user == null) {
            // No user: post an empty list
            chatsResult.postValue(Labeled.Valued(emptyList()))
            return
        }
        chatsQuery.offset = 0
        requestChats(chatsQuery)
    }

    override fun onMessagesRead(chatId: Int, messageIds: List<Int>) {
        super.onMessagesRead(chatId, messageIds)
    }

    override fun onLogout() {
        super.onLogout()
    }

    override fun onMessageAdded(message: AttachmentInfo) {
        launch {
            val messageInfo = messageMapper.map(message)
            chatsStore.onChatShown(messageInfo)
        }
    }

    override fun onChatAdded(new: DraftMessage2) {
        launch {
            val chatInfo = chatInfoMapper.map(new)
            chatsStore.onChatShown(chatInfo)
        }
    }

    override fun onChatChanged(changed: ChatChangedData) {
        launch {
            val chatInfo: ChatInfo
            val mapper = ChatChangedMapper()
            chatInfo = mapper.map(changed)
            chatsStore.onChatShown(chatInfo)
        }
    }

    override fun onChatDeleted(deleted: DraftMessage2) {
        launch {
            val chatInfo = chatInfoMapper.map(deleted)
            chatsStore.onChatUpdated(chatInfo)
        }
    }

    /**
     * A zero count marks the counter cleared, any other count flags the chat as unread; only the
     * id and these fields are set.
     */
    override fun onUnreadCountChanged(data: UnreadMessagesCountEventData) {
        val chatInfo = ChatInfo().also {
            it.id = data.id
            it.isUnreadCounterCleared = data.unreadCount == 0
            it.flagAddUnread = data.unreadCount != 0
            it.unreadMessagesCount = data.unreadCount
        }
        chatsStore.onChatShown(chatInfo)
    }

    override fun onCustomerChanged(userChangedData: UserChangedData) {
        super.onCustomerChanged(userChangedData)
    }

    override fun onNavCountersChanged(data: NavigationCountersChangedEventData) {
        unreadCount = data.unreadChats
    }

    override fun onAgentChanged(userChangedData: UserChangedData) {
        val online = userChangedData.online
        // A null online value still differs from a stored false, so it triggers a refresh once and
        // is then stored as false.
        if (userStatuses[userChangedData.id] != online) {
            userStatuses[userChangedData.id] = online ?: false
            updateThrottle.trigger()
        }
    }

    override fun onApplicationChanged(data: ApplicationChangedData) {
        super.onApplicationChanged(data)
    }

    override fun onChatSettingsChanged(data: OrganizationSettingsData) {
        super.onChatSettingsChanged(data)
    }

    override fun onTeamOnlineChanged(data: OrganizationSettingsData) {
        super.onTeamOnlineChanged(data)
    }

    override fun onMessageChanged(data: MessageChangedData) {
        super.onMessageChanged(data)
    }

    override fun onTyping(data: MessageRequest2) {
        super.onTyping(data)
    }

    override fun onMessageDeleted(data: MessageResponse) {
        super.onMessageDeleted(data)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the socket listener added in init, so a cleared model receives no more
        // events.
        repository.socketRepository.removeListener(this)
    }

    /**
     * Batches triggers: a refresh is scheduled only on the fifth trigger or when more than 5 s
     * passed since the first trigger of a batch, then runs 5 s later.
     */
    class ThrottledHandler(looper: Looper = Looper.getMainLooper(), private val runnable: Runnable) : Handler(looper) {

        private var lastTriggerTime = 0L
        private var count = 0

        fun trigger() {
            // Each trigger cancels any refresh already scheduled, so steady triggers push it back.
            removeCallbacks(runnable)
            count++

            val deltaTime = if (lastTriggerTime == 0L) {
                lastTriggerTime = System.currentTimeMillis()
                0L
            } else System.currentTimeMillis() - lastTriggerTime

            val isBigEnough = count >= 5
            val isLongTimeNotPosted = deltaTime > 5_000L
            if (isBigEnough || isLongTimeNotPosted) {
                postDelayed(runnable, 5_000L)
                // Resetting both makes the next trigger start a new batch.
                lastTriggerTime = 0
                count = 0
            }
        }

        companion object
    }

    companion object
}
