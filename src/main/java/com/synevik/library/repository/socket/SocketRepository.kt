/*
 * Keeps one Socket.IO connection to the messaging service and passes server events on to
 * registered listeners. Callers set the domain, application id, secret and user id, then call
 * init, which opens the socket. On each connect or reconnect the socket registers the user and
 * subscribes to a fixed set of per-domain and per-user event names. Each handler parses the first
 * payload argument with Gson and calls one Listener method. Typing events are subscribed per chat
 * on request, and notifyTyping sends the matching outgoing messages; listener changes made during
 * a dispatch are queued and applied after it.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synevik.library.ApplicationChangedData
import com.synevik.library.AttachmentInfo
import com.synevik.library.ChatChangedData
import com.synevik.library.DraftMessage2
import com.synevik.library.Logger3
import com.synevik.library.MessageChangedData
import com.synevik.library.MessageRequest2
import com.synevik.library.MessageResponse
import com.synevik.library.NavigationCountersChangedEventData
import com.synevik.library.OrganizationSettingsData
import com.synevik.library.ReadMessagesHandler
import com.synevik.library.SdkModules
import com.synevik.library.TypingEventData
import com.synevik.library.UnreadMessagesCountEventData
import com.synevik.library.UserChangedData
import com.google.gson.JsonParser
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

import java.lang.ref.WeakReference

/**
 * gson parses every incoming payload. The class is its own ReadListener, so eventDispatcher's read
 * reports come back to onMessagesRead here.
 */
internal class SocketRepository(
    private val gson: Gson
) : ReadMessagesHandler.ReadListener {

    /**
     * Null until connect creates it, and null again after reset; every send or subscribe goes
     * through ?., so it does nothing while null.
     */
    private var messagingSocket: Socket? = null

    /**
     * Set only by configure, and only with a non-null value; it is embedded in every event name
     * and passed to SdkModules.organizationUrl when connecting.
     */
    private var domain: String? = null

    /**
     * Sent only in the register payload built by emitOnline.
     */
    private var secret: String? = null

    /**
     * -1 marks an unset user, and init skips connecting while it stays -1 unless forced. Event
     * names read these values when they subscribe, so a later change takes effect only at the next
     * connect, reconnect or configure.
     */
    private var userId: Int = -1
    private var applicationId: Int = -1

    /**
     * Turns true at the end of any init that reaches connect; initCount counts every init call,
     * skipped ones included, and reset returns both to their start values.
     */
    private var initialized = false
    private var initCount = 0

    /**
     * Keyed by the listener's class name, so a second instance of the same class replaces the
     * first, and removing any instance of that class removes whichever one is stored. Weak
     * references allow a listener to be collected, and dispatch skips cleared entries.
     */
    private val listeners: MutableMap<String, WeakReference<Listener>> = mutableMapOf()
    /**
     * Receives read ids queued from message-changed events and hands them back through this
     * object's onMessagesRead.
     */
    private var eventDispatcher: ReadMessagesHandler = ReadMessagesHandler(listener = this)

    // Listeners added or removed while dispatching are applied once dispatching ends
    private var dispatching = false
    /**
     * Drained by applyPendingListeners, additions first and removals second.
     */
    private val pendingAdds = mutableListOf<WeakReference<Listener>>()
    private val pendingRemovals = mutableListOf<WeakReference<Listener>>()

    /**
     * True only when exactly one init call has been made since construction or the last reset,
     * whether that call connected or was skipped.
     */
    fun isFirstInit(): Boolean = initCount == 1

    /**
     * A null domain leaves all state untouched and subscribes to nothing. The subscriptions below
     * need an existing `messagingSocket`; before `init` has connected, they are made on connect.
     */
    fun configure(domain: String?, appId: Int) {
        domain ?: return

        this.domain = domain
        applicationId = appId

        // When a socket already exists, this rebuilds the organization and customer subscriptions
        // under the new domain and application id.
        subscribeForOrganizationEvents()
        subscribeForOrganizationCustomerEvents()
    }

    fun setSecret(secret: String?) {
        this.secret = secret
    }

    fun setUserId(id: Int) {
        userId = id
    }

    fun init(force: Boolean = false) {
        // Counted before any check, so skipped calls also affect isFirstInit.
        initCount++
        if (initialized && isMessagingConnected() || userId == -1) {
            // && binds tighter than ||, so the call is skipped when already initialized and
            // connected, or when no user id is set, unless force is true. Example: userId = -1
            // with force = true still connects.
            if (!force) {
                Logger3.w(SDK_LOGGER_TAG, "Initializing: skip init. Initializations count: $initCount")
                return
            }
        }

        // connect returns early when the socket is already connected, so a forced init over a live
        // connection keeps that socket.
        connect()

        Logger3.w(
            SDK_LOGGER_TAG,
            "Initializing: \ndomain: $domain\nuserId: $userId\napplicationId: $applicationId"
        )

        isMessagingConnected()
        // Set as soon as connect returns, while the socket may still be connecting; the skip test
        // in init therefore also checks the live connection state.
        initialized = true
    }

    fun reset() {
        // Listeners, domain, user id and secret are kept, so a following init reconnects with the
        // same settings and listeners.
        messagingSocket?.disconnect()
        messagingSocket = null
        initCount = 0
        initialized = false
    }

    fun addListener(listener: Listener) {
        // While a dispatch loop runs, changes are queued so the map is not altered inside its
        // forEach.
        if (dispatching) {
            pendingAdds.add(WeakReference(listener))
            return
        }
        // Replaces any entry with the same class name.
        listeners[listener::class.java.name] = WeakReference(listener)
    }

    fun removeListener(listener: Listener) {
        if (dispatching) {
            pendingRemovals.add(WeakReference(listener))
            return
        }
        // Removes by class name, not by identity.
        listeners.remove(listener::class.java.name)
    }

    /**
     * Logs the current state on every call and returns false when there is no socket.
     */
    fun isMessagingConnected(): Boolean {
        Logger3.w(
            SDK_LOGGER_TAG, "init count: $initCount" +
                    "\nisInitialized: $initialized" +
                    "\nmessagingSocket connected: ${messagingSocket?.connected()}\n"
        )
        return messagingSocket?.connected() ?: false
    }

    private fun connect() {
        // An open socket is kept. Otherwise the old socket loses all its handlers and is
        // disconnected before a new one is built, so its handlers stop firing.
        if (messagingSocket?.connected() == true) {
            return
        }
        messagingSocket?.off()
        messagingSocket?.disconnect()
        messagingSocket = IO.socket(
            SdkModules.organizationUrl(domain),
            socketOptions()
        ).apply {
            // Handlers are attached before open() so the first connect event is not missed.
            on("connect") { onConnected(it) }
            on("reconnect") { onReconnected(this, it) }

            open()
        }
    }

    /**
     * Only the name "removeChat" is acted on; the chat becomes a DraftMessage2 built from the id
     * alone and goes to onChatDeleted.
     */
    fun onChatRemoved(eventName: String, chatId: Int) {
        when (eventName) {
            "removeChat" -> {
                // Every dispatch here uses this pattern: raise the flag, call each live listener,
                // lower the flag, then apply the queued additions and removals.
                dispatching = true
                val deletedChat = DraftMessage2(chatId)
                listeners.forEach { it.value.get()?.onChatDeleted(deletedChat) }
                dispatching = false
                applyPendingListeners()
            }
        }
    }

    /**
     * Forwards the chat id and message ids from eventDispatcher to every live listener.
     */
    override fun onMessagesRead(chatId: Int, ids: List<Int>) {
        dispatching = true
        listeners.forEach { it.value.get()?.onMessagesRead(chatId, ids) }
        dispatching = false
        applyPendingListeners()
    }

    /**
     * Runs with dispatching false, so addListener and removeListener act on the map directly.
     * Because additions run before removals, a listener that is added and then removed during one
     * dispatch ends up absent, and so does one that is removed and then added. Queued listeners
     * that were already collected are dropped.
     */
    private fun applyPendingListeners() {
        pendingAdds.forEach { ref ->
            ref.get()?.let(::addListener)
        }
        pendingAdds.clear()

        pendingRemovals.forEach { ref ->
            ref.get()?.let(::removeListener)
        }
        pendingRemovals.clear()
    }

    /**
     * Turns automatic reconnection on, fixes the server path, and allows only the websocket
     * transport, so no polling transport is tried.
     */
    private fun socketOptions(): IO.Options {
        val io = IO.Options()
        io.reconnection = true
        io.path = "/service-socket.io"
        io.transports = arrayOf("websocket")
        return io
    }

    /**
     * Registers the user with emitOnline before asking for any subscription, then subscribes all
     * user, organization and customer events.
     */
    private fun onConnected(args: Array<Any>) {
        Logger3.w(SDK_LOGGER_TAG, "messaging connected")
        emitOnline()
        subscribeOnMessageEvents()
        subscribeForOrganizationEvents()
        subscribeForOrganizationCustomerEvents()
    }

    /**
     * socket is the instance this handler was attached to in connect; the same registration and
     * subscriptions as in onConnected are repeated.
     */
    private fun onReconnected(
        socket: Socket,
        args: Array<Any>
    ) {
        socket.open()
        emitOnline()
        subscribeOnMessageEvents()
        subscribeForOrganizationEvents()
        subscribeForOrganizationCustomerEvents()
        Logger3.w(SDK_LOGGER_TAG, "messaging reconnected")
    }

    /**
     * Each event below follows one sequence: drop the local handlers for the name, ask the server
     * to subscribe with an event_id payload, then attach a handler that parses the first argument
     * and dispatches it. Dropping handlers first keeps repeated calls from connect, reconnect and
     * configure from stacking handlers, so each event reaches listeners once.
     */
    private fun subscribeOnMessageEvents() {
        messagingSocket?.apply {
            // Example: domain "d1" and userId 7 give chat[d1][7].unreadMessagesCount.
            val unreadCountEvent = "chat[$domain][$userId].unreadMessagesCount"

            removeEventListeners(unreadCountEvent)
            emit("subscribe", getEventPayload(unreadCountEvent))
            on(unreadCountEvent) { args ->
                val message = args.checkPayload(unreadCountEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$unreadCountEvent: $message")
                val parsedMessage = gson.fromJson<UnreadMessagesCountEventData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onUnreadCountChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $unreadCountEvent")

            val navCountersChangedEvent =
                "navCounters[$domain][$userId].changed"

            removeEventListeners(navCountersChangedEvent)
            emit("subscribe", getEventPayload(navCountersChangedEvent))
            on(navCountersChangedEvent) { args ->
                val message = args.checkPayload(navCountersChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$navCountersChangedEvent: $message")
                val parsedMessage = gson.fromJson<NavigationCountersChangedEventData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onNavCountersChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $navCountersChangedEvent")

            val messageAddedEvent = "message[$domain][$userId].added"
            removeEventListeners(messageAddedEvent)
            emit("subscribe", getEventPayload(messageAddedEvent))
            on(messageAddedEvent) { args ->
                val message = args.checkPayload(messageAddedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$messageAddedEvent: $message")
                // Parsed as AttachmentInfo and passed to onMessageAdded; broadcast additions below
                // use the same type and callback.
                val parsedMessage = gson.fromJson<AttachmentInfo>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onMessageAdded(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $messageAddedEvent")

            val messageChangedEvent = "message[$domain][$userId].changed"
            removeEventListeners(messageChangedEvent)
            emit("subscribe", getEventPayload(messageChangedEvent))
            on(messageChangedEvent) { args ->
                val message = args.checkPayload(messageChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$messageChangedEvent: $message")
                val parsedMessage = gson.fromJson<MessageChangedData>(message)
                // Changes flagged isAdded are not sent to listeners. Instead, each id is queued
                // with its chat id on eventDispatcher, whose read report later arrives at
                // onMessagesRead. All other changes go straight to onMessageChanged.
                if (parsedMessage.isAdded) {
                    parsedMessage.ids.forEach { eventDispatcher.queueRead(parsedMessage.chatId, it) }
                } else {
                    dispatching = true
                    listeners.forEach { it.value.get()?.onMessageChanged(parsedMessage) }
                    dispatching = false
                    applyPendingListeners()
                }
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $messageChangedEvent")

            val messageDeletedEvent = "message[$domain][$userId].deleted"
            removeEventListeners(messageDeletedEvent)
            emit("subscribe", getEventPayload(messageDeletedEvent))
            on(messageDeletedEvent) { args ->
                val message = args.checkPayload(messageDeletedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$messageDeletedEvent: $message")
                val parsedMessage = gson.fromJson<MessageResponse>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onMessageDeleted(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $messageDeletedEvent")

            val chatAddedEvent = "chat[$domain][$userId].added"
            removeEventListeners(chatAddedEvent)
            emit("subscribe", getEventPayload(chatAddedEvent))
            on(chatAddedEvent) { args ->
                val message = args.checkPayload(chatAddedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$chatAddedEvent: $message")
                val parsedMessage = gson.fromJson<DraftMessage2>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatAdded(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $chatAddedEvent")

            // This is the chat ".changed" event, parsed as ChatChangedData and sent to
            // onChatChanged.
            val chatRemovedEvent = "chat[$domain][$userId].changed"
            removeEventListeners(chatRemovedEvent)
            emit("subscribe", getEventPayload(chatRemovedEvent))
            on(chatRemovedEvent) { args ->
                val message = args.checkPayload(chatRemovedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$chatRemovedEvent: $message")
                val parsedMessage = gson.fromJson<ChatChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $chatRemovedEvent")


            val removeChatEvent = "chat[$domain][$userId].deleted"
            removeEventListeners(removeChatEvent)
            emit("subscribe", getEventPayload(removeChatEvent))
            on(removeChatEvent) { args ->
                val message = args.checkPayload(removeChatEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$removeChatEvent: $message")
                // Deleted chats arrive as DraftMessage2 and use the same onChatDeleted callback as
                // onChatRemoved.
                val parsedMessage = gson.fromJson<DraftMessage2>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatDeleted(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $removeChatEvent")

            // Broadcast events use the same domain and user id in their names, and the same parse
            // types and callbacks as their per-user counterparts.
            val broadcastMessageAddedEvent = "broadcastMessage[$domain][$userId].added"
            removeEventListeners(broadcastMessageAddedEvent)
            emit("subscribe", getEventPayload(broadcastMessageAddedEvent))
            on(broadcastMessageAddedEvent) { args ->
                val message = args.checkPayload(broadcastMessageAddedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$broadcastMessageAddedEvent: $message")
                val parsedMessage = gson.fromJson<AttachmentInfo>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onMessageAdded(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $broadcastMessageAddedEvent")

            val broadcastChatChangedEvent = "broadcastChat[$domain][$userId].changed"
            removeEventListeners(broadcastChatChangedEvent)
            emit("subscribe", getEventPayload(broadcastChatChangedEvent))
            on(broadcastChatChangedEvent) { args ->
                val message = args.checkPayload(broadcastChatChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$broadcastChatChangedEvent: $message")
                val parsedMessage = gson.fromJson<ChatChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $broadcastChatChangedEvent")

            val broadcastChatAddedEvent = "broadcastChat[$domain][$userId].added"
            removeEventListeners(broadcastChatAddedEvent)
            emit("subscribe", getEventPayload(broadcastChatAddedEvent))
            on(broadcastChatAddedEvent) { args ->
                val message = args.checkPayload(broadcastChatAddedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$broadcastChatAddedEvent: $message")
                val parsedMessage = gson.fromJson<DraftMessage2>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatAdded(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $broadcastChatAddedEvent")

            val broadcastChatRemovedEvent = "broadcastChat[$domain][$userId].deleted"
            removeEventListeners(broadcastChatRemovedEvent)
            emit("subscribe", getEventPayload(broadcastChatRemovedEvent))
            on(broadcastChatRemovedEvent) { args ->
                val message = args.checkPayload(broadcastChatRemovedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$broadcastChatRemovedEvent: $message")
                gson.fromJson<Any>(message)
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $broadcastChatRemovedEvent")

            // Named by domain only, so every agent change in the domain is received, parsed as
            // UserChangedData and sent to onAgentChanged.
            val agentChangedChangedEvent = "agent[$domain].changed"
            removeEventListeners(agentChangedChangedEvent)
            emit("subscribe", getEventPayload(agentChangedChangedEvent))
            on(agentChangedChangedEvent) { args ->
                val message = args.checkPayload(agentChangedChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$agentChangedChangedEvent: $message")
                val parsedMessage = gson.fromJson<UserChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onAgentChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $agentChangedChangedEvent")
        }
    }

    /**
     * These subscriptions depend on domain and applicationId but not on the user; they run from
     * configure as well as on connect and reconnect.
     */
    private fun subscribeForOrganizationEvents() {
        messagingSocket?.apply {
            val organizationSettingsEvent = "organization[$domain].chat_enabled.changed"
            removeEventListeners(organizationSettingsEvent)
            emit("subscribe", getEventPayload(organizationSettingsEvent))
            on(organizationSettingsEvent) { args ->
                val message = args.checkPayload(organizationSettingsEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$organizationSettingsEvent: $message")
                val parsedMessage = gson.fromJson<OrganizationSettingsData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onChatSettingsChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $organizationSettingsEvent")

            val organizationTeamOnlineChangedEvent = "organization[$domain].team_online.changed"
            removeEventListeners(organizationTeamOnlineChangedEvent)
            emit("subscribe", getEventPayload(organizationTeamOnlineChangedEvent))
            on(organizationTeamOnlineChangedEvent) { args ->
                val message = args.checkPayload(organizationTeamOnlineChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$organizationTeamOnlineChangedEvent: $message")
                val parsedMessage = gson.fromJson<OrganizationSettingsData>(message)

                dispatching = true
                listeners.forEach { it.value.get()?.onTeamOnlineChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $organizationTeamOnlineChangedEvent")

            // Example: domain "d1" and applicationId 3 give application[d1][android][3].changed;
            // before configure the id is still -1.
            val applicationChangedEvent = "application[$domain][android][$applicationId].changed"
            removeEventListeners(applicationChangedEvent)
            emit("subscribe", getEventPayload(applicationChangedEvent))
            on(applicationChangedEvent) { args ->
                val message = args.checkPayload(applicationChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$applicationChangedEvent: $message")
                val parsedMessage = gson.fromJson<ApplicationChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onApplicationChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $applicationChangedEvent")

        }
    }

    /**
     * Customer events for the current user; this also runs from configure.
     */
    private fun subscribeForOrganizationCustomerEvents() {
        messagingSocket?.apply {
            val customerChangedEvent = "customer[$domain][$userId].changed"
            removeEventListeners(customerChangedEvent)
            emit("subscribe", getEventPayload(customerChangedEvent))
            on(customerChangedEvent) { args ->
                val message = args.checkPayload(customerChangedEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$customerChangedEvent: $message")
                val parsedMessage = gson.fromJson<UserChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onCustomerChanged(parsedMessage) }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $customerChangedEvent")

            val customerLoggedOutEvent = "customer[$domain][$userId].logout"
            removeEventListeners(customerLoggedOutEvent)
            emit("subscribe", getEventPayload(customerLoggedOutEvent))
            on(customerLoggedOutEvent) { args ->
                val message = args.checkPayload(customerLoggedOutEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$customerLoggedOutEvent: $message")
                // The payload is parsed, but onLogout receives no data from it.
                gson.fromJson<UserChangedData>(message)
                dispatching = true
                listeners.forEach { it.value.get()?.onLogout() }
                dispatching = false
                applyPendingListeners()
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $customerLoggedOutEvent")
        }
    }

    /**
     * Announces the user to the server under "register" with organization, id, secret and type
     * "users"; this runs before subscribing on each connect and reconnect.
     */
    private fun emitOnline() {
        messagingSocket?.emit(
            "register", JSONObject(
                hashMapOf(
                    Pair("organization", domain),
                    Pair("id", userId),
                    Pair("secret", secret),
                    Pair("type", "users")
                ) as Map<*, *>
            )
        )
        Logger3.w(SDK_LOGGER_TAG, "emitOnline")
    }

    /**
     * Body of every "subscribe" request: a JSON object holding only event_id.
     */
    private fun getEventPayload(eventId: String): JSONObject {
        return JSONObject(
            hashMapOf(
                Pair("event_id", eventId)
            ) as Map<*, *>
        )
    }

    /**
     * Returns the first socket argument as text, or logs and returns null when there are no
     * arguments; any further arguments are ignored.
     */
    private fun Array<out Any>.checkPayload(
        eventId: String
    ): String? {
        if (isEmpty()) {
            Logger3.w(SDK_LOGGER_TAG, "$eventId: can't retrieve message")
            return null
        }
        return get(0).toString()
    }

    /**
     * The reified T lets TypeToken carry the full generic type to Gson, so callers name the target
     * type as a type argument.
     */
    private inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * Typing subscriptions are per chat and made only on request. Nothing happens without a
     * socket, and connect and reconnect do not restore these subscriptions.
     */
    fun subscribeForTypingEvents(chatId: Int) {
        messagingSocket?.apply {
            val typingEvent = "typingInsight[$domain][$chatId]"
            removeEventListeners(typingEvent)
            emit("subscribe", getEventPayload(typingEvent))
            on(typingEvent) { args ->
                val message = args.checkPayload(typingEvent) ?: return@on
                Logger3.w(SDK_LOGGER_TAG, "$typingEvent: $message")
                // Only a JSON object that contains a "user" key is passed on; it is serialized
                // again and parsed as TypingEventData.
                val roomName: String? = JsonParser.parseString(message).asJsonObject?.let { room ->
                    if (room.has("user")) room.toString() else null
                }

                // Payloads without a "user" key stop here, and a null user after parsing also
                // sends nothing to listeners.
                roomName ?: return@on

                (gson.fromJson<TypingEventData>(roomName))
                    .user
                    ?.let { typingItem ->
                        dispatching = true
                        listeners.forEach { it.value.get()?.onTyping(typingItem) }
                        dispatching = false
                        applyPendingListeners()
                    }
            }
            Logger3.w(SDK_LOGGER_TAG, "subscribed: $typingEvent")
        }
    }

    /** Sends an event with a number to the server, as Repository.emitEvent asks. */
    fun emit(event: String, value: Int) {
        messagingSocket?.emit(event, value)
    }

    /**
     * Removes the local handlers for that chat's typing event; no request is sent to the server.
     */
    fun unsubscribeTypingEvents(chatId: Int) {
        messagingSocket?.apply {
            val typingEvent = "typingInsight[$domain][$chatId]"
            unsubscribeEvent(typingEvent)
        }
    }

    /**
     * Detaches the handlers for the name one by one; every subscribe step uses this.
     */
    private fun Socket.removeEventListeners(event: String) {
        if (this.hasListeners(event)) this.listeners(event).forEach { fn ->
            this.off(event, fn)
        }
    }

    /**
     * Detaches handlers one by one, then calls off(event) to drop any that remain for the name.
     */
    private fun unsubscribeEvent(event: String) {
        messagingSocket?.let { socket ->
            if (socket.hasListeners(event)) socket.listeners(event).forEach { fn ->
                socket.off(event, fn)
            }
            socket.off(event)
        }
    }


    /**
     * Sends two messages in order: the typing text to the chat's room, then a typingInsight change
     * for the domain. sendTypingMessage takes customerId before customerName, so the arguments are
     * reordered here.
     */
    fun notifyTyping(
        chatId: Int,
        customerName: String?,
        customerId: Int,
        customerAvatar: String?,
        messageText: String?
    ) {
        sendTypingMessage(chatId, customerId, customerName, customerAvatar, messageText)
        sendTypingInsight(chatId)
    }

    /**
     * Emits {event_id: typingInsight[domain].changed, event_data: {chat: chatId}} under "message".
     */
    private fun sendTypingInsight(chatId: Int) {
        mapOf<String, Any>(
            "event_id" to "typingInsight[$domain].changed",
            "event_data" to mapOf<String, Any>(
                "chat" to chatId
            )
        ).let(::JSONObject)
            .also { message -> messagingSocket?.emit("message", message) }
    }

    private fun sendTypingMessage(
        chatId: Int,
        customerId: Int,
        customerName: String?,
        customerAvatar: String?,
        messageText: String?
    ) {
        // This is the name subscribeForTypingEvents listens on, and the "user" key below is the
        // one its handler requires.
        val roomName = "typingInsight[$domain][$chatId]"

        val user = mapOf(
            "type" to "customer",
            "id" to customerId,
            "name" to customerName,
            "avatar" to customerAvatar
        )

        val messageJson: Map<String, Any> = mapOf(
            "event_id" to roomName,
            "event_data" to mapOf(
                "user" to user,
                "messageText" to messageText
            )
        )

        val message = JSONObject(messageJson)

        // Nothing is sent without a socket, but the log line below is still written.
        messagingSocket?.emit("message", message)
        Logger3.w(SDK_LOGGER_TAG, "you are typing: $messageJson")
    }

    /**
     * Every method has an empty default, so an implementation overrides only the events it needs.
     */
    interface Listener {
        fun onMessagesRead(chatId: Int, messagesIds: List<Int>) {}
        fun onMessageAdded(message: AttachmentInfo) {}
        fun onChatAdded(new: DraftMessage2) {}
        fun onChatChanged(changed: ChatChangedData) {}
        fun onChatDeleted(deleted: DraftMessage2) {}
        fun onUnreadCountChanged(data: UnreadMessagesCountEventData) {}
        fun onCustomerChanged(userChangedData: UserChangedData) {}
        fun onNavCountersChanged(data: NavigationCountersChangedEventData) {}
        fun onAgentChanged(userChangedData: UserChangedData) {}
        fun onApplicationChanged(message: ApplicationChangedData) {}
        fun onChatSettingsChanged(settings: OrganizationSettingsData) {}
        fun onTeamOnlineChanged(settings: OrganizationSettingsData) {}
        fun onMessageChanged(changed: MessageChangedData) {}
        fun onTyping(typingItem: MessageRequest2) {}
        fun onMessageDeleted(deleted: MessageResponse) {}
        fun onLogout() {}
    }

    companion object {
        private const val SDK_LOGGER_TAG = "HCSocketRepository"
    }
}
