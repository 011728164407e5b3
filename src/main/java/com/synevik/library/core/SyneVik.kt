/*
 * Exposes the SDK's public API as a singleton that forwards most calls to a private SyneVikImpl
 * router and to a Koin container built once in initService. Until initService has run, router is
 * null, so each forwarding method does nothing through the safe call and each getter returns its
 * fallback, such as State.IDLE or a default theme. The expected order is initService (called from
 * SyneVikInitProvider), then initialize with credentials, then chat, notification and tracking
 * calls. closeChat and both trackEvent overloads check isInitialized first and log instead of
 * forwarding.
 */
package com.synevik.library.core

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.AppLifecycleInit
import com.synevik.library.AvatarImageLoader
import com.synevik.library.ChatContextUtils
import com.synevik.library.Constants
import com.synevik.library.DateTimeUtils
import com.synevik.library.Logger
import com.synevik.library.PickerProvider
import com.synevik.library.SdkModules
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.emojify.EmojiUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

@Keep
object SyneVik {

    /**
     * Assigned only inside initService, and reading it before then throws, so isInitialized tests
     * the property reference rather than the value.
     */
    lateinit var koinApp: KoinApplication

    /**
     * A constant string that needs no router, so it can be read before setup.
     */
    @JvmStatic
    val version: String
        get() = "3.3.1"

    @JvmStatic
    val user: HCUser?
        get() = router?.user

    /**
     * Returns the router's sessionId under the name chatUrl, and is null before initService.
     */
    @JvmStatic
    val chatUrl: String?
        get() = router?.sessionId

    /**
     * Reports IDLE while router is null.
     */
    @JvmStatic
    val state: State
        get() = router?.state ?: State.IDLE

    /**
     * While router is null, this builds a default-type theme from HCTheme.Builder on each read.
     */
    @JvmStatic
    val theme: HCTheme
        get() = router?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    @JvmStatic
    val isChatVisible: Boolean
        get() = router?.isChatEnabled ?: false

    @JvmStatic
    val isChatsListVisible: Boolean
        get() = router?.isDebugMode ?: false

    /**
     * True only when all three hold: router exists, koinApp has been assigned, and the router's
     * isInitialized2 is true. The let makes the null check and the flag read use the same router
     * value.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = router.let { it != null && this::koinApp.isInitialized && it.isInitialized2 }

    /**
     * Stays null until initService, and every forward uses a safe call, so calls made earlier are
     * dropped and their callbacks are never invoked.
     */
    private var router: SyneVikImpl? = null

    @Keep
    enum class State {
        IDLE,
        READY,
        LOADING,
        HIDDEN,
        ERROR_BLOCKED_USER,
        ERROR_INITIALIZATION,
        ERROR_UNKNOWN;

        /**
         * Maps each constant to a readable label. For example, ERROR_BLOCKED_USER prints as "User
         * is blocked" rather than its enum name.
         */
        override fun toString(): String {
            return when (this) {
                IDLE -> "Idle"
                READY -> "Ready"
                LOADING -> "Loading"
                HIDDEN -> "Hidden"
                ERROR_BLOCKED_USER -> "User is blocked"
                ERROR_INITIALIZATION -> "Initialization error"
                ERROR_UNKNOWN -> "Error unknown"
            }
        }

        /**
         * True for READY, HIDDEN and the three error states. IDLE and LOADING count as not yet
         * initialized; for example, LOADING is not an error, not READY and not HIDDEN, so it gives
         * false.
         */
        val isInitialized: Boolean
            get() = isError || this == READY || this == HIDDEN

        val isReady: Boolean
            get() = this == READY

        val isError: Boolean
            get() = this == ERROR_BLOCKED_USER || this == ERROR_INITIALIZATION || this == ERROR_UNKNOWN

    }

    @Keep
    enum class Screen {
        PRE_CHAT_FORM,
        CHAT,
        CHATS_LIST,
        IMAGE_PREVIEW,
        FILE_PICKER
    }

    @Keep
    enum class Event {
        FIRST_MESSAGE,
        SCREEN_CLOSED,
        SCREEN_OPENED,
        CHAT_CREATED,
        MESSAGE_SENDING,
        ON_IMAGE_URL,
        ON_FILE_URL,
        ON_ANY_OTHER_URL,
        ON_UNREAD_COUNT_CHANGED,
        ON_FIREBASE_NOTIFICATION
    }


    /**
     * The router takes callback before options, the reverse of this signature's order.
     * JvmOverloads generates Java overloads that drop trailing defaulted parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        organization: String,
        fcmProjectId: Int,
        secret: String,
        user: HCUser? = null,
        options: HCOptions? = null,
        callback: Callback<Any?>? = null
    ) {
        router?.initialize(organization, fcmProjectId, secret, user, callback, options)
    }

    @JvmStatic
    @JvmOverloads
    fun forceUpdateUser(
        user: HCUser?,
        callback: Callback<HCUser?>? = null,
    ) {
        // forceUpdateUser and updateUser differ only in the second registerUser flag: true here
        // and false in updateUser. The third flag is true in both.
        router?.registerUser(user, true, true, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun updateUser(
        user: HCUser?,
        callback: Callback<HCUser?>? = null,
    ) {
        router?.registerUser(user, false, true, callback)
    }

    internal fun initService(context: Context) {
        // Returns at once when both router and koinApp exist, so repeated calls never run setup
        // twice.
        if (router != null && this::koinApp.isInitialized) return
        // The authority is derived from the app package; for example, com.example.app becomes
        // com.example.app.synevik.picker.provider.
        PickerProvider.setAuthority("${context.applicationContext.packageName}.synevik.picker.provider")
        // Reads the device's 24-hour clock setting once, at setup time.
        DateTimeUtils.setUse24HourFormat(android.text.format.DateFormat.is24HourFormat(context))
        AppLifecycleInit.init(context)
        // The router is assigned before koinApp, so for a moment router is non-null while
        // isInitialized still reads false.
        router = SyneVikImpl(context)
        // koinApplication builds a standalone container rather than starting global Koin, so its
        // definitions are reached through koinApp.
        koinApp = koinApplication {
            androidContext(context)
            androidLogger(Level.ERROR)
            modules(
                listOf(
                    SdkModules.databaseModule,
                    SdkModules.sessionModule,
                    SdkModules.hcApiModule,
                    SdkModules.apiServiceModule,
                    SdkModules.workerModule,
                    SdkModules.repositoryModule,
                    SdkModules.networkModule,
                    SdkModules.notificationModule,
                    SdkModules.storageModule,
                    SdkModules.preferencesModule,
                    SdkModules.chatModule,
                    viewModelModule,
                    com.synevik.library.chatViewModelModule,

                    )
            )
        }
        // Must come after the koinApplication block because it reads koinApp.koin.
        AppLifecycleInit.attach(koinApp.koin)
        AvatarImageLoader.initImageLoader(context)
        initNotifications(context)
        EmojiUtils.init(context)
        // Enabling push through the router, with no callback, is the last setup step.
        router?.setPushEnabled(true, null)
    }

    /**
     * Initialize notifications channels
     */
    private fun initNotifications(context: Context) {
        // The channel id is a fixed literal and the visible name comes from
        // Constants.NOTIFICATION_CHANNEL_NAME.
        ChatContextUtils.createNotificationChannel(
            context,
            "com.synevik.sdk.ANDROID.customer",
            Constants.NOTIFICATION_CHANNEL_NAME
        )
    }

    /**
     * Opens SyneVik chat screen
     *
     * @param options - chat screen display options
     * @param callback - result Callback<Any?>
     */
    @JvmStatic
    @JvmOverloads
    fun showChatScreen(
        options: HCOptions? = null,
        callback: Callback<Any?>? = null
    ) {
        router?.openChat(options, callback)
    }

    /**
     * @param articleUrl - url of the article to open
     * @param options - KB screen display options
     * @param callback - result Callback<Any?>
     */
    @JvmStatic
    @JvmOverloads
    fun showKbScreen(
        articleUrl: String,
        options: HCOptions? = null,
        callback: Callback<Any?>? = null
    ) {
        router?.openArticleByUrl(articleUrl, options, callback)
    }

    /**
     * Shows Notification UI with SyneVik Driver
     *
     * @param message - received Firebase RemoteMessage
     * @param secondaryIntents - list of [Intent] passed along with the notification
     */
    @JvmStatic
    @JvmOverloads
    fun showNotification(
        message: RemoteMessage,
        secondaryIntents: List<Intent>? = null
    ) {
        router?.handlePushMessage(message, secondaryIntents)
    }

    @JvmStatic
    fun addNotification(remoteMessage: RemoteMessage) {
        // Alias that forwards to showNotification with no secondary intents.
        showNotification(remoteMessage)
    }

    /**
     * Hides SyneVik chat UI
     */
    @JvmStatic
    fun closeChat() {
        // When not initialized, this logs under HELP_CRUNCH_LOG and returns without any other
        // signal to the caller.
        if (!isInitialized) {
            Logger.log(HELP_CRUNCH_LOG, "Can't close chat. SDK is not initialized")
            return
        }

        // This local value shadows the isChatVisible property but reads the same router flag.
        val isChatVisible = router?.isChatEnabled ?: false
        val isChatsListVisible = isChatsListVisible

        // The session is cleared only when the chat or the chats list is showing; otherwise the
        // call has no effect.
        if (isChatVisible || isChatsListVisible) router?.clearSession()
    }


    @JvmStatic
    @JvmOverloads
    fun sendMessage(
        text: String,
        force: Boolean = false,
        callback: Callback<String?>? = null
    ) {
        // Forwards text, force and callback unchanged to the router's requestValue.
        router?.requestValue(text, force, callback)
    }

    /**
     * Returns a count of unread chats through the callback
     */
    @JvmStatic
    fun getUnreadChatsCount(callback: Callback<Int?>) {
        // If router is null the callback is never called, so callers get no result at all.
        router?.getUnreadCount(callback)
    }

    /**
     * Logout
     */
    @JvmStatic
    @JvmOverloads
    fun logout(callback: Callback<Any?>? = null) {
        router?.setPushEnabled(true, callback)
    }

    /**
     * Tracks an analytics event
     * url and title are passed as the event data
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        url: String? = null,
        title: String? = null,
        callback: Callback<Any?>? = null
    ) {
        // Unlike closeChat, this reports the failure through callback.onError as well as in the
        // log.
        if (!isInitialized) {
            Logger.log(HELP_CRUNCH_LOG, "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }

        // Null url or title values are left out of the map. For example, url "/pricing" with title
        // null gives {url=/pricing}.
        val data = HashMap<String, Any>()
        url?.let { data["url"] = it }
        title?.let { data["title"] = it }

        router?.trackEvent(eventName, data, callback)
    }

    /**
     * Tracks an analytics event with custom data
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        data: Map<String, Any>,
        callback: Callback<Any?>? = null
    ) {
        // Same guard as the other overload; data is passed to the router without changes.
        if (!isInitialized) {
            Logger.log(HELP_CRUNCH_LOG, "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }

        router?.trackEvent(eventName, data, callback)
    }


    /**
     * Internal string constants; nothing in this object reads them.
     */
    internal const val TAG = "SyneVik"

    internal const val SCREEN_TYPE = "HC_SCREEN_TYPE"
    internal const val STATE_TYPE = "HC_STATE_TYPE"
    internal const val STATE = "HC_STATE"
    internal const val EVENTS = "HC_EVENTS"
    internal const val EVENT_TYPE = "HC_EVENT_TYPE"
    internal const val EVENT_DATA = "HC_EVENT_DATA"
    internal const val REMOTE_MESSAGE = "REMOTE_MESSAGE"
    internal const val URL = "HC_URL"
    internal const val UNREAD_CHATS = "UNREAD_CHATS"

    /**
     * Article shortcuts that forward to the router. openArticlePreview has no JvmStatic, so Java
     * code calls it through KB.INSTANCE.
     */
    @Keep
    object KB {

        @JvmStatic
        fun openArticle(id: Int) {
            router?.openArticle(id)
        }

        fun openArticlePreview(url: String) {
            router?.openUrl(url)
        }
    }
}
