/*
 * Acts as the session controller for the library. It stores credentials and options, loads
 * application data, registers or updates the user, and moves a lifecycle state through setState at
 * each step. At construction it subscribes itself to the message sender and the socket repository.
 * Send results and socket events (customer, chat-settings and application changes, logout) then
 * come back here to update the repository, the state or analytics. Public calls launch coroutines
 * and report through Callback objects, and a ping loop started after a successful initialization
 * syncs the customer until logout cancels it.
 */
package com.synevik.library.core

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synevik.library.Analytics
import com.synevik.library.AppLifecycleInit
import com.synevik.library.ApplicationChangedData
import com.synevik.library.AttachmentInfo
import com.synevik.library.BaseViewModel
import com.synevik.library.ChatContextUtils
import com.synevik.library.DraftMessage2
import com.synevik.library.ClientCredentials
import com.synevik.library.Logger
import com.synevik.library.MessagesSender
import com.synevik.library.NavigationCountersChangedEventData
import com.synevik.library.Navigable
import com.synevik.library.Repository
import com.synevik.library.SessionCleaner
import com.synevik.library.ThemeController
import com.synevik.library.OrganizationSettingsData
import com.synevik.library.UserChangedData
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.Koin

internal class SyneVikViewModel(
    context: Context,
    repository: Repository,
    private val messagesSender: MessagesSender,
    private val themeController: ThemeController
) : BaseViewModel(context, repository),
    MessagesSender.MessagesListener,
    SocketRepository.Listener,
    Navigable {

    /**
     * Current lifecycle state. Only setState writes it, so previousState always holds the value it
     * replaced.
     */
    private var state: SyneVik.State = SyneVik.State.IDLE
    /**
     * State from before the last setState call; onChatSettingsChanged restores it when the chat
     * becomes visible again.
     */
    private var previousState: SyneVik.State = SyneVik.State.IDLE
    /**
     * Handle of the running ping loop. Non-null means a loop exists, which startPing checks so it
     * never starts a second one; logoutAsync cancels and clears it.
     */
    private var pingJob: Job? = null

    /**
     * Subscribing here means listener callbacks can arrive as soon as the object exists, before
     * init(...) has been called.
     */
    init {
        messagesSender.subscribeMessageListener(this)
        repository.socketRepository.addListener(this)
    }

    override val menu: Koin
        get() = AppLifecycleInit.getContainer()

    fun init(
        organization: String,
        appId: Int,
        secret: String,
        user: HCUser?,
        callback: Callback<Any?>? = null,
        options: HCOptions? = null,
        skipSetup: Boolean = false,
        forceReload: Boolean = false
    ) {
        val creds = ClientCredentials(organization, appId, secret)
        // The stored user is read at call time, before the coroutine starts.
        val userData = if (user != null) user else getCurrentUser()

        launch {
            // With skipSetup true, as retryInit and the unblock path pass, credentials are not
            // stored and options are ignored; only runInitialization runs.
            if (!skipSetup) {
                repository.setApplication(creds)
                saveOptionsAsync(options)
            }

            runInitialization(userData, callback, skipSetup, forceReload)
        }
    }

    /**
     * State goes to LOADING first and ends at READY on success. Any exception sends its message to
     * the callback and sets ERROR_BLOCKED_USER when the message equals "user_blocked", which
     * registerDeviceOrUpdate throws; every other message gives ERROR_INITIALIZATION.
     */
    private suspend fun runInitialization(
        user: HCUser?, callback: Callback<Any?>?,
        skipSetup: Boolean, forceReload: Boolean
    ) {
        setState(SyneVik.State.LOADING)
        try {
            repository.loadApplicationData(forceReload)

            if (!skipSetup) {
                repository.reconnectSocket()
            }

            // HIDDEN is replaced by READY at the end of a successful run, so it mainly survives as
            // previousState.
            if (!repository.getIsTypingFlag()) {
                setState(SyneVik.State.HIDDEN)
            }

            if (user != null) {
                // A non-blank userId makes this an update request. A null or blank one registers
                // the device, e.g. userId "" gives isUpdateRequest false.
                val isUpdateRequest = !user.userId.isNullOrBlank()
                registerDeviceOrUpdate(user, isUpdateRequest, null)
            }

            // The callback fires before the ping starts and before READY is set, so at that moment
            // getState still returns LOADING or HIDDEN.
            callback?.onSuccess(Any())
            startPing()

            setState(SyneVik.State.READY)
            Logger.debug("HCLog", "SyneVik initialized successfully")
        } catch (exception: Exception) {
            val errorMessage = exception.localizedMessage ?: "application: unknown error"
            Logger.error("HCLog", "Initialization error: $errorMessage")
            callback?.onError(errorMessage)
            setState(
                if (errorMessage == "user_blocked") SyneVik.State.ERROR_BLOCKED_USER
                else SyneVik.State.ERROR_INITIALIZATION
            )
        }
    }

    /**
     * Sends the device request built from the user data and throws if the repository returns null.
     * If the stored user is blocked afterwards, the state becomes ERROR_BLOCKED_USER and
     * "user_blocked" is thrown for runInitialization to map. Otherwise any error state is reset to
     * READY. The updated user is only passed to the callback after the chat check.
     */
    private suspend fun registerDeviceOrUpdate(
        user: HCUser?,
        isUpdateRequest: Boolean,
        callback: Callback<HCUser>?
    ) {
        val param = getUserData(user).deviceRequest
        val updatedUser = repository.updateUser(param, isUpdateRequest).also {
            if (it == null) throw Exception("Can't update user. User data is null.")
        }
        if (isUserBlocked()) {
            setState(SyneVik.State.ERROR_BLOCKED_USER)
            throw Exception("user_blocked")
        } else if (state.isError) {
            setState(SyneVik.State.READY)
        }
        repository.checkCustomerHaveChats()
        callback?.onSuccess(updatedUser!!)
    }

    /**
     * A legacy theme, when present, is mapped and replaces options.theme; otherwise the existing
     * theme is kept. The caller's options object is changed in place before saving, and the theme
     * is applied only after the repository has stored it.
     */
    private suspend fun saveOptionsAsync(options: HCOptions?) {
        if (options == null) return

        (options.themeLegacy?.let { legacy ->
            LegacyThemeMapper(context).map(legacy)
        } ?: options.theme).let {
            options.theme = it
        }

        repository.saveOptions(options)
        themeController.applyTheme(options.theme)
    }

    fun saveOptions(options: HCOptions?) {
        launch(Dispatchers.IO) {
            saveOptionsAsync(options)
        }
    }

    /**
     * @param user newUserParams
     * @param needLogout разлогинить текущего пользователя и обновить его данные.
     * */
    fun updateUser(user: HCUser?, needLogout: Boolean, forceClose: Boolean, callback: Callback<HCUser>?) {
        // Logout runs only when requested and the stored user has a non-null id. Registration then
        // always runs with isUpdateRequest false. Any exception, including the null-response one,
        // goes to callback.onError.
        launch(Dispatchers.IO) {
            try {
                if (needLogout && getCurrentUser()?.userId != null) {
                    ChatContextUtils.clearAllNotifications(context)
                    setState(SyneVik.State.LOADING)
                    logoutAsync(forceClose, null)
                }
                registerDeviceOrUpdate(user, false, callback)
            } catch (e: Exception) {
                callback?.onError(e.localizedMessage ?: "unknown error")
            }
        }
    }

    /**
     * Returns null when either the group id or the domain is missing; otherwise both are formatted
     * into the chat address.
     */
    fun getChatUrl(): String? {
        val groupId = repository.customerGroupId ?: return null
        val domain = repository.domainRepository.get() ?: return null
        return String.format("https://%s.synevik.com/v2/chats/%s", domain, groupId)
    }

    /**
     * Returns the count of unread chats of the current user
     *
     * @param callback returns count of unread chats
     * */
    fun getUnreadChatsCount(callback: Callback<Int>) {
        // When the customer is not identified or is blocked, the callback gets 0 at once on the
        // caller's thread. Otherwise the count arrives later from a coroutine.
        val isUserCreated = repository.isCustomerIdentified
        val isUserBlocked = isUserBlocked()
        if (!isUserCreated || isUserBlocked) {
            Logger.warn("HCLog", "Can't get unread chats count. User is not created or blocked. Return 0")
            callback.onSuccess(0)
        } else {
            launch {
                try {
                    val unreadCount = repository.getUnreadCount()
                    callback.onSuccess(unreadCount)
                } catch (e: Exception) {
                    callback.onError(e.localizedMessage ?: "unknown error")
                }
            }
        }
    }

    fun getTheme(): HCTheme {
        return repository.options.theme
    }

    fun getCurrentUser(): HCUser? {
        val user = repository.user
        return user
    }

    /**
     * Логаут текущего пользователя.
     * */
    fun logout(forceClose: Boolean = true, callback: Callback<Any?>? = null) {
        // Notifications are cleared and LOADING is set on the caller's thread before the IO work
        // starts.
        ChatContextUtils.clearAllNotifications(context)
        setState(SyneVik.State.LOADING)
        launch(Dispatchers.IO) {
            logoutAsync(forceClose, callback)
        }
    }

    /**
     * The callback gets exactly one of onError or onSuccess(null). Whatever happens, the finally
     * block cancels the ping and sets READY. With forceClose, SessionCleaner runs after the
     * repository logout, and an exception from it also ends in onError.
     */
    private suspend fun logoutAsync(forceClose: Boolean, callback: Callback<Any?>?) {
        var failed = false
        try {
            repository.logout()
            if (forceClose) SessionCleaner().run()
        } catch (e: Exception) {
            Logger.error("logout", e.localizedMessage ?: e.stackTrace)
            failed = true
            callback?.onError(e.localizedMessage ?: "unknown error")
        } finally {
            pingJob?.cancel()
            pingJob = null
            // onSuccess runs only when logout did not fail.
            if (!failed) callback?.onSuccess(null)
            setState(SyneVik.State.READY)
        }
    }

    fun trackEvent(eventName: String, params: Map<String, Any>?, callback: Callback<Any?>?) {
        // Returns without calling the callback when the customer is not identified.
        if (!repository.isCustomerIdentified) return
        launch(Dispatchers.IO) {
            try {
                val result = repository.sendRequest(eventName, params)
                callback?.onSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onError(e.localizedMessage ?: "Can't track event. Something went wrong.")
            }
        }
    }

    /**
     * A missing user or a missing blocked flag both count as not blocked.
     */
    fun isUserBlocked(): Boolean {
        val customer = getCurrentUser()
        return customer?.blocked ?: false
    }

    override fun onLogout() {
        // Uses logout's default forceClose of true. On success, the callback sets READY again
        // after logoutAsync has already done so.
        super<SocketRepository.Listener>.onLogout()
        Logger.info("HCLog", "onLogout called")
        logout(callback = object : Callback<Any?>() {
            override fun onSuccess(data: Any?) {
                setState(SyneVik.State.READY)
            }

            override fun onError(message: String) {
                Logger.info("HCLog", message)
            }
        })
    }

    override fun onMessageError(errorCode: Int, messageCode: String) {
        Analytics.trackEvent(context, SyneVik.Event.MESSAGE_SENDING, data = hashMapOf("error" to "error_message_sending"))
    }

    override fun onMessageSent(message: AttachmentInfo?) {
        Analytics.trackEvent(context, SyneVik.Event.MESSAGE_SENDING, data = hashMapOf("data" to message?.getText()))
        // A null message is tracked with null text and leaves the customer state unchanged.
        message?.let {
            repository.updateCustomerState(message.chat)
        }
    }

    fun retryInit() {
        // Returns silently without a stored application or user. Otherwise it reinitializes with
        // skipSetup, so nothing is saved and the socket is not reconnected.
        val application = repository.currentApplication ?: return
        val user = repository.user ?: return

        init(
            application.organization,
            application.applicationId,
            application.secret,
            user,
            skipSetup = true
        )
    }

    override fun onChatData(chatData: DraftMessage2) {
        val chatInfo = chatData.lastMessage
        Analytics.trackEvent(context, SyneVik.Event.MESSAGE_SENDING, data = hashMapOf("data" to chatInfo?.getText()))
        // The customer state is updated from the chat's id and status, whether or not a last
        // message exists.
        repository.updateCustomerState(chatData.id, chatData.status)
    }

    override fun onCustomerChanged(userChangedData: UserChangedData) {
        // Acts only when the blocked flag changed. Unblocking reruns initialization only from
        // ERROR_BLOCKED_USER, while blocking sets that state directly.
        if (userChangedData.blockedChanged) {
            repository.setBlocked(userChangedData.blocked)
            if (!userChangedData.blocked) {
                if (state == SyneVik.State.ERROR_BLOCKED_USER) {
                    launch {
                        val user = repository.user
                        runInitialization(user, null, skipSetup = true, forceReload = false)
                    }
                }
            } else {
                setState(SyneVik.State.ERROR_BLOCKED_USER)
            }
        }
    }

    override fun onNavCountersChanged(data: NavigationCountersChangedEventData) {
        Analytics.trackEvent(context, SyneVik.Event.ON_UNREAD_COUNT_CHANGED, data = hashMapOf("UNREAD_CHATS" to data.unreadChats.toString()))
    }

    override fun onApplicationChanged(message: ApplicationChangedData) {
        repository.applySettings(message)
    }

    override fun onChatSettingsChanged(settings: OrganizationSettingsData) {
        repository.setMemoryFlag(settings.visible)
        // Hiding sets HIDDEN, and showing restores previousState. For example, READY then hidden
        // makes previousState READY, so the next visible event returns to READY.
        val state = if (settings.visible) {
            previousState
        } else {
            SyneVik.State.HIDDEN
        }
        setState(state)
    }

    fun sendCloseBroadcast() {
        // Sent through the local broadcast manager, so only receivers in this process get the
        // "close" type.
        val intent = Intent("HC_BROADCAST")
        intent.putExtra("type", "close")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun getState(): SyneVik.State {
        return state
    }

    fun sendMessage(message: String?, asNewChat: Boolean, callback: Callback<String?>?) {
        // Only null fails here with "error_empty_message"; an empty string still goes to the
        // sender.
        if (message == null) {
            callback?.onError("error_empty_message")
            return
        }

        launch {
            try {
                val user = repository.user
                // With no stored user, a device is registered from default data before the message
                // is sent.
                if (user == null) {
                    registerDeviceOrUpdate(null, false, null)
                }

                var chatId = repository.customerGroupId
                // asNewChat forces a null chat id, so the current group id is never passed to the
                // sender.
                if (asNewChat) {
                    chatId = null
                }

                // This one-shot listener is added before sending, and it removes itself on the
                // first sent or error event. That event may come from any message, not necessarily
                // this one.
                messagesSender.subscribeMessageListener(object :
                    MessagesSender.MessagesListener {
                    override fun onMessageSent(message: AttachmentInfo?) {
                        callback?.onSuccess(message?.getText())
                        messagesSender.unsubscribeMessageListener(this)
                    }

                    override fun onMessageError(errorCode: Int, messageCode: String) {
                        callback?.onError("error_message_sending")
                        messagesSender.unsubscribeMessageListener(this)
                    }
                })
                messagesSender.sendTextMessages(chatId, message)
            } catch (e: Exception) {
                Logger.error("sendMessage", e.localizedMessage ?: e.stackTrace)
                callback?.onError("error_message_sending")
            }
        }
    }

    // Syncs the customer every 30 seconds while the app is in the foreground
    private fun startPing() {
        // Does nothing when lifecycle tracking is disabled. The pingJob check keeps a single loop,
        // so a repeated init starts nothing new until logout clears the job.
        if (!AppLifecycleInit.isEnabled()) return
        if (pingJob != null) return

        pingJob = launch {
            try {
                while (true) {
                    if (isAppInForeground(context)) {
                        // The sync is skipped while the chat is open or the customer is
                        // unidentified, but the loop keeps waiting.
                        if (!repository.isChatOpen && repository.isCustomerIdentified) {
                            repository.syncCustomer()
                            Logger.info("PING", "pong")
                        }
                    } else {
                        Logger.info("PING", "App is in BG:" + context.packageName + " ")
                    }
                    // Waits 30 000 ms. Cancelling pingJob throws CancellationException at this
                    // delay, and that exception is an Exception, so it is caught and logged below.
                    delay(30 * 1000)
                }
            } catch (e: Exception) {
                Logger.exception("PING", e)
            }
        }
    }

    /**
     * Every transition is reported to Analytics with the new state.
     */
    private fun setState(newState: SyneVik.State) {
        previousState = state
        state = newState
        Analytics.trackStateChange(context, state)
    }

    /**
     * Returns true only when a running process named after this package has IMPORTANCE_FOREGROUND.
     * A null process list gives false.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses ?: return false
        for (process in runningAppProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == context.packageName) {
                return true
            }
        }
        return false
    }

}
