/*
 * Holds the state of one chat screen and publishes it through LiveData fields that observers read.
 * Public methods such as setChat, loadMessages, send and rateChat start coroutines against the
 * repository and post their results. Socket and sender callbacks such as onMessageAdded,
 * onChatData and onTyping push live updates into the same fields, after checking that each update
 * belongs to chatId. chatId, isNewChat and isTemporaryChat are the state most paths read: a
 * negative id means no chat exists yet, and onChatData switches to the server id once the chat is
 * created. Messages that cannot be sent before a customer exists are parked under
 * delayedMessageUuid and later sent by createUserAndSendMessage, while release removes the
 * listeners registered in init and subscribeToSocket.
 */
package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Primary store for the data related to a specific chat
 */
internal class HcChatViewModel(
    context: Context,
    repository: Repository,
    private val draftRepository: DraftMessagesRepository,
    private val videoService: VideoService,
    private val messagesSender: MessagesSender,
    private val preChatHelper: ChatFormState,
    private val messageMappers: MessageMappers,
    private val customerMapper: CustomerMapper,
    private val chatMapper: DraftMessageMapper
) : BaseViewModel(context, repository),
    MessagesSender.MessagesListener,
    SocketRepository.Listener,
    MetricsDelegate.Listener {

    companion object {
        /**
         * Debounce window in milliseconds for unread-count updates. onNavCountersChanged
         * reschedules messageTimeoutTask by this much, so a burst of counter events posts only the
         * last value, and only once the events have stopped for 2 seconds.
         */
        private const val INCOME_MESSAGES_TIMEOUT = 2_000L
    }

    /**
     * Shared main-thread handler, so that onNavCountersChanged can cancel the previously scheduled
     * messageTimeoutTask. A new Handler would not remove callbacks posted through this one.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Created only in loadMessages, for a temporary chat whose last message carries broadcast
     * data. Every use goes through ?., so metrics calls are skipped while it is null, and onLogout
     * clears it.
     */
    private var chatHelper: MetricsDelegate? = null

    /**
     * A single reusable runnable. Its messageId is overwritten before each post, so when it
     * finally runs it reports the latest unread count.
     */
    private val messageTimeoutTask = MessageTimeoutTask {
        postUnreadCount(it)
    }

    /** [LiveData] telling whether the current customer is loaded */
    val hasSelectedMessageLive = MutableLiveData<Boolean>()

    /** [LiveData] for chat info */
    val chatInfoLive = MutableLiveData<ChatInfo>()

    /** [LiveData] for the online status of the chat's members */
    val onlineStatusLive = MutableLiveData<ConnectionStatus>()

    /** [LiveData] for the result of loading the first page of messages */
    val messagesResult = SingleEventLiveData<Labeled<List<Message>>>()

    /** [LiveData] for the result of loading the paged messages */
    val pagedMessagesResult = SingleEventLiveData<Labeled<List<Message>>>()

    /**
     * List of agent models, built by mapMessagesByIds from pendingMessageIds or from a chat's
     * communicatedAgents.
     */
    val visibleMessagesLive = MutableLiveData<List<HcUserModel>>()

    /** [LiveData] for the the chat's message events */
    val messageEventsLive = SingleEventLiveData<MessageEvent>()

    /** [LiveData] for the ids of the messages marked as read */
    val readMessageIdsLive = MutableLiveData<List<Int>>()

    /** [LiveData] for the number of unread messages */
    val unreadCountLive = MutableLiveData<Int>()

    /** [LiveData] for the chat's state */
    val viewStateLive = MutableLiveData<ChatState>()

    /**
     * Receives the pre-chat prompts ChatState.Prompt and ChatState.PreChatForm, which are kept
     * apart from viewStateLive.
     */
    val errorEventsLive = MutableLiveData<ChatState>()

    /** [LiveData] for the chat's current text draft */
    val draftTextLive = MutableLiveData<String>()

    /**
     * Carries true from postSendEnabled, which appendDebugCode calls when the typed sequence
     * matches, and false from postSendDisabled.
     */
    val sendButtonLive = SingleEventLiveData<Boolean>()

    /** [LiveData] telling whether the debug panel is shown */
    val debugModeLive = MutableLiveData<Boolean>()

    /**
     * Ids of the agents who took part in the current chat, filled from
     * ChatInfo.communicatedAgents. An empty set makes mapMessagesByIds fall back to all visible,
     * enabled entries.
     */
    private val pendingMessageIds: MutableSet<Int> = mutableSetOf()

    /** ID of the current chat */
    var chatId: Int = -1
        /**
         * -1 marks a chat that does not exist yet. Only setSelectedChatId assigns this field, and
         * it also passes the new id to messagesSender.
         */
        private set

    /**
     * Read once at construction; it is not refreshed if the repository is initialized later.
     */
    val isAutoConnected: Boolean = repository.isInitialized

    /**
     * Cached copy behind chatInfoLive. onChatChanged edits its lastMessage in place before
     * republishing it.
     */
    private var chatInfo: ChatInfo? = null

    /**
     * The current customer model from repository.userModel. sendTypingInfo needs its name, id and
     * avatar, and sends nothing while it is null.
     */
    private var selectedMessage: HcUserModel? = null

    /**
     * Text set by setCurrentText, which also hands the same text to the pre-chat form as the
     * pending email.
     */
    var currentText: String? = null
        private set
    /**
     * Shared by setChat and checkChatPrerequisites, so whichever of PreChatForm or Prompt is
     * posted first is the only prompt this view model shows. After that, checkChatPrerequisites
     * lets sending proceed.
     */
    private var hasShownPrompt: Boolean = false

    /**
     * Key of the message that send parked in messagesSender when the prerequisites failed.
     * createUserAndSendMessage parses it back into a UUID to send that message.
     */
    private var delayedMessageUuid: String? = null

    var isNewChat: Boolean = true
        private set

    var isTemporaryChat: Boolean = false
        private set

    /**
     * Collects the characters passed to appendDebugCode. It is cleared on any mismatch, and again
     * once it reaches the expected length.
     */
    private val debugCode: StringBuilder = StringBuilder()

    private var lastMessage: HcUserModel? = null

    /**
     * Stops Waiting or WaitingFinished from being posted twice in a row; showWaitingState and
     * hideWaitingState toggle it.
     */
    private var isWaitingStateShown = false

    /**
     * Stops page loads from overlapping. loadMessages sets it, and the finally block in
     * makeMessagesRequest resets it whether the load succeeds or fails.
     */
    private var isRequestingMessages = false

    init {
        // Registers for sender callbacks first, so that onMessageSent and onChatData are received;
        // release undoes this.
        messagesSender.subscribeMessageListener(this)

        // Does nothing for an unregistered customer. In that case createUserAndSendMessage calls
        // it again once the customer has been synced.
        loadCurrentCustomer()
    }

    /**
     * Uses postValue, so socket callbacks can call it off the main thread. A null set shows all
     * visible agents.
     */
    private fun postVisibleMessages(ids: Set<Int>?) {
        visibleMessagesLive.postValue(mapMessagesByIds(ids))
    }

    /**
     * Assigns value directly, which LiveData allows only on the main thread, unlike
     * onAgentChanged, which posts. The status is built without an agent id.
     */
    private fun postOnlineStatus(isOnline: Boolean) {
        onlineStatusLive.value = ConnectionStatus(
            if (isOnline) ConnectionState.ONLINE
            else ConnectionState.OFFLINE
        )
    }

    /**
     * Sends the loading, success and error results of one request to the same stream: time 0 goes
     * to messagesResult, and any other offset goes to pagedMessagesResult.
     */
    private fun postMessagesResult(isFirstPage: Boolean, result: Labeled<List<Message>>) {
        if (isFirstPage) {
            messagesResult.setValue(result)
        } else {
            pagedMessagesResult.setValue(result)
        }
    }

    /**
     * A null count is shown as 0.
     */
    fun postUnreadCount(count: Int?) {
        unreadCountLive.postValue(count ?: 0)
    }

    fun postSendEnabled() {
        sendButtonLive.setValue(true)
    }

    fun postSendDisabled() {
        sendButtonLive.setValue(false)
    }

    /**
     * Shows the rating request after a short delay.
     */
    private fun scheduleRatingRequest() {
        // Uses a new Handler instead of mainHandler, so removeCallbacks cannot cancel it, and
        // RatingRequest is posted 500 ms later whatever happens in between.
        Handler(Looper.getMainLooper()).postDelayed({
            viewStateLive.postValue(ChatState.RatingRequest)
        }, 500L)
    }

    private fun showWaitingState() {
        // Posts Waiting at most once until hideWaitingState runs, and only when both repository
        // flags checked in isWaitingStateEnabled are true.
        if (!isWaitingStateShown && isWaitingStateEnabled()) {
            viewStateLive.postValue(ChatState.Waiting)
            isWaitingStateShown = true
        }
    }

    private fun hideWaitingState() {
        // Posts WaitingFinished only if Waiting was posted, so agent messages that arrive without
        // an earlier wait emit nothing.
        if (isWaitingStateShown) {
            viewStateLive.postValue(ChatState.WaitingFinished)
            isWaitingStateShown = false
        }
    }

    private fun isWaitingStateEnabled(): Boolean {
        return repository.isWaitingStateEnabled() && repository.isSoundEnabled
    }

    /**
     * Only advanced applications with a real chat id mark the chat read; errors are logged and
     * dropped.
     */
    private fun setChatReadState() {
        // A chatId below 0 means no chat exists yet, so there is nothing to mark as read.
        if (chatId < 0 || repository.isAdvancedApplication().not()) return

        launch {
            try {
                repository.updateChat(chatId, isTemporaryChat)
            } catch (e: Exception) {
                Logger.error("setChatReadState", e)
            }
        }
    }

    /**
     * Sets the id for the chat
     */
    private fun setSelectedChatId(id: Int) {
        chatId = id
        // Every id change goes through here, so messagesSender tracks the same chat as the view
        // model.
        messagesSender.notifyMessagesById(id)
    }

    private fun loadCurrentCustomer() {
        if (repository.isCustomerRegistered.not()) return

        // The socket listener is registered before the customer is read, while the socket
        // connection itself waits for an existing chat.
        subscribeToSocket()

        launch {
            setSelectedMessage(repository.userModel)
            // Becomes true only when the repository supplied a user model.
            hasSelectedMessageLive.value = getSelectedMessage() != null
        }
    }

    private fun loadChatInfo(chatId: Int) {
        // Info is loaded at most once. The load is skipped if info is already published, for a new
        // chat that has no server id, and for temporary chats.
        if (chatInfoLive.value != null || isNewChat || isTemporaryChat) return

        launch {
            try {
                val info = repository.loadChat(chatId, isTemporaryChat)
                // chatInfo is cached first, because getChatInfo() supplies the agent and the
                // online flag read on the next lines. communicatedAgents then both replaces
                // pendingMessageIds and builds the visible agent list.
                setChatInfo(info)
                setLastMessage(getUserById(getChatInfo()?.agent))
                setPendingMessageIds(info.communicatedAgents)
                postOnlineStatus(getChatInfo()?.isOnline == true)
                chatInfoLive.value = getChatInfo()
                postVisibleMessages(info.communicatedAgents)
            } catch (e: Exception) {
                // the chat info stays unset
            }
        }
    }

    private fun handleNewMessage(chatMessage: ChatMessage) {
        launch {
            // skip new messages from chats other than current chat
            if (chatMessage.chat != chatId) return@launch

            // The message is mapped before the type check, but a request_rating message is never
            // added to the list; it only schedules the rating prompt.
            val message = messageMappers.messageMapper.map(chatMessage)

            if (chatMessage.type == "request_rating") {
                scheduleRatingRequest()
                return@launch
            }
            // If the newest message has parameters, the input switches to a workflow reply;
            // otherwise the state returns to Idle.
            updateLastMessageState(message)
            messageEventsLive.postValue(MessageEvent.Added(listOf(message)))
            // Any message with an agent set ends the waiting state. Only messages for which
            // isFromAgent is true also mark the chat read.
            if (chatMessage.agent != null) {
                hideWaitingState()
            }
            if (chatMessage.isFromAgent()) {
                setChatReadState()
            }
        }
    }

    private fun updateLastMessageState(message: Message?) {
        // A message with parameters posts ChatState.Parameters, together with its agent when
        // agentId resolves and null otherwise. A null message, or one without parameters, posts
        // Idle. Both paths assign value directly, which LiveData allows only on the main thread.
        if (message != null && message.hasParameters()) {
            val parameters = message.parameters!!
            val agentId = message.agentId
            postParameters(parameters, if (agentId != null) getUserById(agentId.toInt()) else null)
        } else {
            viewStateLive.value = ChatState.Idle
        }
    }

    private fun postParameters(parameters: Message.WorkflowReplyData, agent: HcUserModel?) {
        viewStateLive.value = ChatState.Parameters(parameters, agent)
    }

    private fun shouldShowRating(response: MessagesPage): Boolean {
        // Rating is offered only when all of these hold: chat info is loaded, rating is enabled,
        // the page has messages, the chat has no rating yet, and its status equals 5.
        val info = chatInfoLive.value ?: return false
        return repository.isRatingEnabled() && response.messages.isNotEmpty() &&
                info.rating == null && info.status == 5
    }

    /**
     * Common method for the load request
     */
    private fun makeMessagesRequest(
        chatId: Int,
        mailbox: Int,
        time: Int,
        minId: Long? = null,
        callback: (time: Int, result: List<Message>) -> Unit
    ) {
        // Offset 0 marks the first page, and this flag decides where every result below is posted.
        val isFirstPage: Boolean = time == 0
        launch {
            // An Unlabeled result is posted before the request, so observers get a loading signal
            // first.
            postMessagesResult(isFirstPage, Labeled.Unlabeled("messages"))
            try {
                // A null page is treated as empty, so the callback still runs and an empty Valued
                // list is posted.
                val response =
                    repository.loadMessagesPage(chatId, mailbox, time, minId, isTemporaryChat) ?: MessagesPage(emptyList())
                val messages = response.messages

                // The branches exclude each other. For example, a first page of an unrated chat
                // with status 5 schedules the rating prompt and skips updateLastMessageState.
                when {
                    shouldShowRating(response) -> {
                        scheduleRatingRequest()
                    }
                    isFirstPage -> {
                        updateLastMessageState(messages.lastOrNull())
                    }
                }
                // The callback gets the unfiltered list, including request_rating messages, before
                // they are removed from what observers receive.
                callback(time, messages)

                // Messages whose type name is request_rating are kept out of the list, just as
                // handleNewMessage never adds them.
                val resultMessages = messages.filter {
                    it.type.name != "request_rating"
                }

                postMessagesResult(
                    isFirstPage,
                    Labeled.Valued(resultMessages, "messages")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Network errors are reported to the list; other errors reset the customer
                // and close the chat.
                if (ErrorUtils.isNetworkError(e)) {
                    postMessagesResult(isFirstPage, Labeled.Tagged("messages", e.localizedMessage))
                    Logger.error("makeMessagesRequest", "error loading: chat $chatId, error: ${e.localizedMessage}")
                } else {
                    repository.clearUserData()
                    viewStateLive.postValue(ChatState.Closed)
                }
            } finally {
                // Runs on success and on failure, so a failed load never blocks later loadMessages
                // calls.
                isRequestingMessages = false
            }
        }
    }

    private fun isReadyForChat(): Boolean {
        // True only for a new chat when the pre-chat form is enabled, a user exists and
        // isConnected() holds. In that case setChat shows the form instead of the NewChat state.
        return repository.isPreChatFormEnabled && isNewChat &&
                repository.user != null && isConnected()
    }

    private fun checkChatPrerequisites(): Boolean {
        // Decides whether send may go ahead now. Existing chats always may. For a new chat with a
        // valid pre-chat form, the first call posts Prompt and returns false, and later calls
        // return true. Otherwise, a missing user starts createUserAndSendMessage(null, null) and
        // returns false, so send parks the message.
        return when {
            !isNewChat -> true
            preChatHelper.isValid -> {
                if (hasShownPrompt.not()) {
                    errorEventsLive.postValue(ChatState.Prompt)
                    hasShownPrompt = true
                    false
                } else {
                    true
                }
            }
            else -> {
                if (repository.user == null) {
                    createUserAndSendMessage(null, null)
                    return false
                }
                true
            }
        }
    }

    private fun updateVisibleMessages() {
        // A new chat always gets the fallback list, because an empty set maps to all visible,
        // enabled agents.
        visibleMessagesLive.value = mapMessagesByIds(if (isNewChat) emptySet() else pendingMessageIds)
    }

    private fun openChat(chatId: Int, isTemporary: Boolean) {
        repository.updateCustomerState(chatId)
        // The id is set before subscribing to typing events, because the subscription reads
        // this.chatId. loadChatInfo runs last because it checks isTemporaryChat, which must
        // already hold the new value.
        setSelectedChatId(chatId)
        isTemporaryChat = isTemporary
        repository.socketRepository.subscribeForTypingEvents(this.chatId)
        if (isTemporary) {
            viewStateLive.value = ChatState.Temporary
        }
        loadChatInfo(chatId)
    }

    private fun postAvailability() {
        // Whether Available or Unavailable is posted depends on repository.isSoundEnabled alone.
        if (repository.isSoundEnabled) {
            viewStateLive.postValue(ChatState.Available)
        } else {
            viewStateLive.postValue(ChatState.Unavailable)
        }
    }

    fun setChat(chatId: Int, isTemporary: Boolean) {
        // A negative id means a new chat: chatId is reset to -1 and only the prompt or NewChat
        // state is posted. A non-negative id posts availability, and openChat loads everything
        // else.
        isNewChat = chatId < 0
        if (isNewChat) {
            setSelectedChatId(-1)
        }
        updateVisibleMessages()
        preChatHelper.setItems(repository.preChatFields, repository.user)
        // Uses this.chatId, which for an existing chat still holds the previous id at this point;
        // openChat repeats the call with the new id.
        repository.updateCustomerState(this.chatId)
        if (isNewChat) {
            if (isReadyForChat()) {
                if (!hasShownPrompt) {
                    errorEventsLive.postValue(ChatState.PreChatForm)
                    hasShownPrompt = true
                }
            } else {
                viewStateLive.postValue(ChatState.NewChat)
            }
            return
        }
        postAvailability()
        openChat(chatId, isTemporary)
    }

    /**
     * Creates an user from the data we have and sends the delayed message.
     */
    fun createUserAndSendMessage(user: HCUser? = null, message: String? = null) {
        val customerModel = repository.user

        // A given user is merged into the stored customer when one exists, or used as is. With no
        // user passed, null goes to getUserData.
        val userModel = if (user != null) customerModel?.merge(user) ?: user else null

        launch {
            try {
                val newCustomer = getUserData(userModel)
                // A null response ends the coroutine without connecting or sending anything.
                val response = repository.syncCustomer(newCustomer.deviceRequest, false)

                if (response != null) {
                    // The customer is loaded and the socket connected before the parked message is
                    // sent.
                    loadCurrentCustomer()
                    repository.connectSocket()

                    // If no message was parked, delayedMessageUuid is null and UUID.fromString
                    // throws. The catch below logs the exception, and showWaitingState is not
                    // reached.
                    messagesSender.sendPendingByUuid(
                        chatId,
                        UUID.fromString(delayedMessageUuid),
                        message
                    )

                    showWaitingState()
                }
            } catch (e: Exception) {
                Logger.error("HCLog", "Can't update or create user: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun loadDraftMessage() {
        // A new chat has no server id to key a draft by.
        if (isNewChat) return
        launch {
            draftTextLive.value = draftRepository.loadDraftMessage(chatId)
        }
    }

    /**
     * Saves a draft message for client
     */
    fun saveDraftMessage(message: String?) {
        if (isNewChat) return
        // Runs on the IO dispatcher; a null message is stored as an empty string.
        launch(Dispatchers.IO) {
            draftRepository.updateDraftText(chatId, message.orEmpty())
        }
    }

    /**
     * Rates the chat
     */
    fun rateChat(rating: Int) {
        launch {
            try {
                // Rated is posted only after the server call succeeds; failures are only logged.
                repository.remoteRepository.rateChat(chatId, rating)
                viewStateLive.postValue(ChatState.Rated)
            } catch (e: Exception) {
                Logger.error("rateChat", e)
            }
        }
    }

    fun loadArticle(id: Int, callback: (KbItem.Preview) -> Unit) {
        launch {
            try {
                val article = repository.getKbArticlePreview(id)
                callback(article)
            } catch (e: Exception) {
                // On failure the callback still runs, with a preview that holds only the id, so
                // the caller always gets an answer.
                callback(KbItem.Preview(id, null, null))
                Logger.error("loadArticle", e)
            }
        }
    }

    fun loadMessages(offset: Int) {
        // Ignored for a new chat and while a request is in flight.
        if (isNewChat || isRequestingMessages) return
        isRequestingMessages = true
        // 20 is passed as the mailbox argument, and offset becomes the time value, so 0 requests
        // the first page.
        makeMessagesRequest(chatId, 20, offset) { _, data ->
            if (offset == 0) {
                // Only the first page of a temporary chat can create chatHelper. It is built from
                // the broadcast on the last message, and the broadcast is then reported as opened.
                if (isTemporaryChat) {
                    val flow = data.lastOrNull()?.broadcast
                    if (flow != null) {
                        chatHelper = MetricsDelegate(repository, flow, this)
                        chatHelper?.setBroadcastChatOpened()
                    }
                }
                // Marks the chat read after every first-page load, but not after loading further
                // pages.
                setChatReadState()
            }
        }
    }

    fun refreshMessages() {
        val isNotConnecting = repository.socketRepository.isMessagingConnected()
        val isNotDisconnected = repository.socketRepository.isMessagingConnected()
        val isAuthorized = repository.isCustomerRegistered
        // Reloads from offset 0 only for an existing chat with a registered customer, and only
        // while isMessagingConnected() is true.
        if (isNotConnecting && isNotDisconnected && isAuthorized && !isNewChat) {
            loadMessages(0)
        }
    }

    fun subscribeToSocket() {
        // The listener is registered even for a new chat, so socket events such as
        // onTeamOnlineChanged still arrive; only the connection waits for an existing chat.
        repository.socketRepository.addListener(this)
        if (!isNewChat) {
            repository.connectSocket()
        }
    }

    fun setPendingMessageIds(ids: Set<Int>?) {
        // Replaces the set instead of adding to it; null leaves it empty.
        pendingMessageIds.clear()
        if (ids != null) {
            pendingMessageIds.addAll(ids)
        }
    }

    /**
     * Collects the entered debug code and enables the debug mode when it matches.
     */
    fun appendDebugCode(value: String) {
        // Example with a developer code of 42: the expected sequence is "9942". Typing 9, 9, 4, 2
        // matches and posts true to sendButtonLive, and the length check then clears the buffer.
        // Typing 8 first is not a prefix, so the buffer is cleared at once. With no developer
        // settings, the expected sequence is "0000".
        val code = debugCode.append(value).toString()
        val expected = formatDebugCode(repository.getDeveloperSettings()?.code)
        if (code == expected) {
            postSendEnabled()
        } else if (!expected.startsWith(code)) {
            debugCode.clear()
        }
        // Clears the buffer after any full-length attempt, matched or not, so the next sequence
        // starts fresh.
        if (code.length == expected.length) {
            debugCode.clear()
        }
    }

    /**
     * Left-pads the code with '9' to four digits.
     */
    private fun formatDebugCode(code: Int?): String {
        if (code == null) return "0000"
        val value = code.toString()
        // Codes of four or more digits are returned unchanged, so 12345 stays "12345", while 7
        // becomes "9997".
        if (value.length >= 4) return value
        val codeBuilder = StringBuilder()
        for (i in 0 until 4 - value.length) {
            codeBuilder.append("9")
        }
        return codeBuilder.append(value).toString()
    }

    override fun onMessageSent(chatMessage: ChatMessage?) {
        launch {
            // Turns a send confirmation into an Updated event for the current chat; null messages
            // and messages from other chats are dropped. onChatData also calls this for the new
            // chat's last message.
            chatMessage ?: return@launch
            if (chatMessage.chat != chatId) return@launch

            val message = messageMappers.messageMapper.map(chatMessage)
            messageEventsLive.postValue(MessageEvent.Updated(message))
        }
    }

    override fun onChatData(chatData: DraftMessage2) {
        launch {
            // A temporary chat is swapped for the server id. oldId keeps the temporary id for
            // removal, and metrics record a reply.
            if (isTemporaryChat) {
                val oldId = chatId
                setSelectedChatId(chatData.id)
                repository.removeChat(oldId)
                chatHelper?.setBroadcastMessageReplied()

                isTemporaryChat = false
            }

            // The mapped info is cached and published, isNewChat is cleared, and typing events are
            // subscribed for the new id.
            val info = chatMapper.map(chatData)
            setChatInfo(info)
            setLastMessage(getUserById(getChatInfo()?.agent))
            setSelectedChatId(chatData.id)
            repository.updateCustomerState(chatData.id)

            chatInfoLive.value = getChatInfo()
            // From here on, send, drafts and message loading treat the chat as existing.
            isNewChat = false
            repository.socketRepository.subscribeForTypingEvents(chatId)
            viewStateLive.postValue(ChatState.ChatCreated(chatData.id))
            // Runs after chatId has been updated, so the chat check inside onMessageSent passes
            // for the new chat's last message.
            onMessageSent(chatData.lastMessage)
            postVisibleMessages(chatData.communicatedAgents?.toSet())
        }
    }

    fun setChatInfo(chatInfo: ChatInfo?) {
        this.chatInfo = chatInfo
    }

    fun getChatInfo(): ChatInfo? {
        return chatInfo
    }

    private fun clearDraft() {
        launch {
            draftRepository.clearDraft(chatId)
        }
    }

    override fun onMessageDeleted(deleted: MessageResponse) {
        val message = deleted.message ?: return
        if (message.chat != chatId) return

        // Only the id and text of the deleted message are copied into a new Message for the
        // Deleted event.
        messageEventsLive.postValue(
            MessageEvent.Deleted(Message().apply {
                id = message.id
                text = message.getText()
            })
        )
    }

    fun selectOption(option: Message.BroadcastData.Type?, index: Int?) {
        // Does nothing until loadMessages has created chatHelper for a temporary chat.
        chatHelper?.setBroadcastMessageClicked(option, index)
    }

    override fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {
        if (chatId != this.chatId) return
        readMessageIdsLive.postValue(messagesIds)
    }

    override fun onChatChanged(changed: ChatChangedData) {
        // isViewingChat rejects every event while chatId is 0 or negative.
        if (!isViewingChat(changed.chatId)) return

        // A new last message updates the cached chat and republishes it.
        changed.message?.let { info ->
            this.chatInfo?.let { chat ->
                chat.lastMessage = Message(id = info.id, chatId = info.chat, text = info.getText())
            }
            // Republished even when chatInfo is null, in which case no last message is stored.
            chatInfoLive.postValue(this.chatInfo)
        }
        // The visible agent list is refreshed on every change to this chat, whether or not a
        // message came with it.
        postVisibleMessages(pendingMessageIds)
    }

    override fun onChatDeleted(deleted: DraftMessage2) {
        if (deleted.id != chatId) return
        viewStateLive.postValue(ChatState.Closed)
    }

    override fun onMessageError(chatId: Int, messageCode: String) {
        if (chatId != this.chatId) return

        viewStateLive.postValue(ChatState.Error(messageCode))
    }

    override fun onNavCountersChanged(data: NavigationCountersChangedEventData) {
        // Each event cancels the pending run and schedules a new one. For example, counts of 3 and
        // then 4 arriving 1 second apart post only 4, 2 seconds after the second event.
        mainHandler.removeCallbacks(messageTimeoutTask)
        messageTimeoutTask.messageId = data.unreadChats

        mainHandler.postDelayed(
            messageTimeoutTask,
            INCOME_MESSAGES_TIMEOUT
        )
    }

    override fun onAgentChanged(userChangedData: UserChangedData) {
        // Unlike postOnlineStatus, this status carries the agent id and uses postValue, so it can
        // run off the main thread.
        val connectionStatus = if (userChangedData.online) {
            ConnectionStatus(
                ConnectionState.ONLINE,
                userChangedData.id
            )
        } else {
            ConnectionStatus(
                ConnectionState.OFFLINE,
                userChangedData.id
            )
        }
        onlineStatusLive.postValue(connectionStatus)
    }

    fun endChat() {
        launch {
            try {
                repository.closeChat(chatId)
            } catch (e: Exception) {
                Logger.error("endChat", e)
            }
        }
    }

    override fun onTeamOnlineChanged(settings: OrganizationSettingsData) {
        // A pending rating request is not replaced by the availability state.
        if (viewStateLive.value !is ChatState.RatingRequest)
            postAvailability()
    }

    override fun onMessagesUpdated(data: List<BotResponse>) {
        launch {
            // Only bot responses for this chat are mapped; if none match, nothing is posted.
            val currentMessages = data.filter {
                it.chatId == chatId
            }

            if (currentMessages.isEmpty()) return@launch

            val mapper = messageMappers.tempMessageMapper
            val availableMessages = currentMessages.map {
                mapper.map(it)
            }

            messageEventsLive.postValue(MessageEvent.Added(availableMessages))
        }
    }

    override fun onMessageChanged(changed: MessageChangedData) {
        launch {
            val mapper = messageMappers.changedMessageMapper
            // Changes to messages of other chats are ignored; matching changes become Updated
            // events.
            if (changed.chatId != chatId) return@launch

            val mappedMessage = mapper.map(changed)
            messageEventsLive.postValue(MessageEvent.Updated(mappedMessage))
        }
    }

    fun sendTypingInfo(value: String?) {
        // Nothing is sent for a new chat, when repository.isTyping is false, or before the
        // customer model is loaded.
        if (isNewChat || repository.isTyping.not()) return
        val customer = selectedMessage ?: return
        repository.socketRepository.notifyTyping(chatId, customer.name, customer.id, customer.avatar, value)
    }

    fun setCurrentText(text: String?) {
        currentText = text
        preChatHelper.setPendingEmail(text)

        // Both states go through postValue, and LiveData delivers only the latest pending posted
        // value, so observers may see only NewChat.
        postAvailability()
        viewStateLive.postValue(ChatState.NewChat)
    }

    override fun onTyping(typingItem: MessageRequest2) {
        launch {
            val agent = customerMapper.mapCustomer(typingItem)
            // The typing person is published with SOMEONE_TYPING; this method never clears that
            // status.
            onlineStatusLive.postValue(ConnectionStatus(ConnectionState.SOMEONE_TYPING, agent))
        }
    }

    fun sendMessage(
        parameters: Message.WorkflowReplyData,
        reply: Message.WorkflowReplyItem? = null,
        text: String? = null,
        reactionCode: String? = null
    ) {
        // Sends a workflow reply whose category uses the type of the parameters as its
        // placeholder. It then clears the draft and moves from the Parameters state back to Idle.
        messagesSender.sendSentMessage(
            chatId, Message.ItemCategory(placeholderType = parameters.type), reply, reactionCode, text
        )
        clearDraft()
        viewStateLive.value = ChatState.Idle
    }

    fun send(text: String?, quote: String?, formattedText: String?, attachment: Attachment?) {
        val isSoundEnabled = repository.isSoundEnabled
        // Evaluated before the new-chat branch below, and it may itself post a prompt or start
        // customer creation.
        val canSend = checkChatPrerequisites()
        if (isNewChat) {
            // A new chat first publishes an empty first page.
            postMessagesResult(true, Labeled.Valued(emptyList()))
        }
        if (!canSend) {
            // keep the message until the user is created
            val uuid = UUID.randomUUID().toString()
            delayedMessageUuid = uuid
            messagesSender.putPendingData(uuid, text, formattedText, attachment)
            return
        }
        if (canSend && isNewChat) {
            // Only a send into a new chat starts the waiting state.
            showWaitingState()
        }
        // Text and attachment are sent independently, so one call can send both; only sending text
        // clears the draft.
        if (text != null) {
            messagesSender.sendTextMessages(chatId, text)
            clearDraft()
        }
        if (attachment != null) {
            messagesSender.sendFileEvent(chatId, attachment)
        }
    }

    fun loadVideoPreview(url: String?, callback: (VideoPreviewModel) -> Unit) {
        // A null url returns an empty preview at once, without calling the video service.
        if (url == null) {
            callback(VideoPreviewModel.empty())
            return
        }
        videoService.loadPreview(url, { videoPreviewModel -> callback(videoPreviewModel) })
    }

    override fun onLogout() {
        chatHelper = null
    }

    fun release() {
        // Removes the sender listener added in init and the socket listener added in
        // subscribeToSocket.
        messagesSender.unsubscribeMessageListener(this)
        val socketRepository = repository.socketRepository
        socketRepository.removeListener(this)
        socketRepository.subscribeForTypingEvents(chatId)
    }

    fun updateSelectedMessages() {}

    override fun onMessageReplied() = Unit

    fun showDebug() = debugModeLive.postValue(true)

    fun hideDebug() = debugModeLive.postValue(false)

    private fun mapMessagesByIds(messagesIds: Set<Int>?): List<HcUserModel> {
        // Null or empty ids yield every repository entry that is visible and not disabled.
        if (messagesIds.isNullOrEmpty()) {
            return repository.customerRepositories.filter { it.isVisible && !it.isDisabled }
        }

        val result = ArrayList<HcUserModel>()
        for (id in messagesIds) {
            // Each id is resolved with getUserById, and ids that do not resolve are skipped. For
            // example, ids {1, 2} with only 1 known give a one-element list.
            result.add(getUserById(id) ?: continue)
        }
        return result
    }

    fun setLastMessage(message: HcUserModel?) {
        lastMessage = message
    }

    fun getLastMessage(): HcUserModel? {
        return lastMessage
    }

    override fun onMessageAdded(message: ChatMessage) {
        handleNewMessage(message)
    }

    /**
     * A Runnable that holds the latest value to report and passes messageId to the lambda when the
     * handler runs it.
     */
    class MessageTimeoutTask(
        private val onMessageOrTimeOut: (messageId: Int) -> Unit
    ) : Runnable {
        var messageId = 0

        override fun run() {
            onMessageOrTimeOut(messageId)
        }
    }

    fun setSelectedMessage(message: HcUserModel?) {
        selectedMessage = message
    }

    fun getSelectedMessage(): HcUserModel? {
        return selectedMessage
    }

    fun isViewingChat(chatId: Int): Boolean {
        // Returns false for any id while this view model has no positive chat id.
        return this.chatId > 0 && chatId == this.chatId
    }

    fun getCurrentUser(): HCUser? {
        return repository.user
    }

    fun isAvailable(): Boolean {
        // True unless the repository is in offline mode.
        return repository.isOfflineMode.not()
    }

    fun isSoundEnabled(): Boolean {
        return repository.isSoundEnabled
    }
}
