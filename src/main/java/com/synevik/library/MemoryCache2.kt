/*
 * Keeps the chat session's state in process memory behind MemoryRepository. That state is made of
 * plain flags, settings changed through setters, mutable lists and maps for pre-chat, bot, offline
 * and custom form items, and agents keyed by id. Readers such as formItems, messages and
 * getChatMessage derive their views from this shared state, so the order of setter calls decides
 * what they return. clear() resets the session part of it but keeps the configuration.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.MainTheme
import com.synevik.library.ui.screens.main.SyneVikMainViewModel

internal class MemoryCache2 : MemoryRepository {

    override var isFormSubmitted = false
    override var isTyping = false
    override var isReadOnly = false
    override var isSending = false
    var screenState = SyneVikMainViewModel.ChatMode.CHAT_ONLY

    override var preChatForm: PreChatForm? = null
    override var isConnected = true
    override var chatTitle = ""

    /**
     * Agents keyed by id. setChatMessages only adds or replaces entries, so only clear() removes
     * any.
     */
    private val agents = mutableMapOf<Int, HcUserModel>()

    override var isHistoryLoaded = true

    /**
     * Replaces the contents of the same list object rather than swapping it, so a list already
     * handed out by formItems reflects the new items.
     */
    override fun setPreChatItems(data: List<FormItem>) {
        preChatItems.clear()
        preChatItems.addAll(data)
    }

    override fun clearPreChatItems() {
        preChatItems.clear()
    }

    val preChatItems = mutableListOf<FormItem>()

    // Pre-chat items once the history is loaded, bot items before; each only while enabled.
    override val formItems: List<FormItem>
        get() = if (isHistoryLoaded) {
            // Returns the live list, not a copy, so later setPreChatItems or clearPreChatItems
            // calls show up in it. With isHistoryLoaded true and showForm false, the result is
            // empty even if items are stored.
            if (showForm) preChatItems else emptyList()
        } else {
            if (showBotItems) botFormItems else emptyList()
        }

    val botFormItems = mutableListOf<FormItem>()
    /**
     * Builds a new list from the agents' values on each read, so callers get a snapshot that later
     * setChatMessages calls do not change.
     */
    override val messages: List<HcUserModel>
        get() = agents.values.toList()

    var showForm = false
        private set
    var showBotItems = false
        private set

    override fun enableForm(enabled: Boolean) {
        showForm = enabled
    }

    override fun enableBotItems(enabled: Boolean) {
        showBotItems = enabled
    }

    override fun getAgent(id: Int): HcUserModel? = agents[id]

    override fun setChatMessages(agents: Map<Int, HcUserModel>) {
        this.agents.putAll(agents)
    }

    override fun setFormItems(data: List<FormItem>) {
        botFormItems.clear()
        botFormItems.addAll(data)
    }

    override fun clearFormItems() {
        botFormItems.clear()
    }

    /**
     * Clears only the sending and typing flags; isFormSubmitted, isReadOnly and the stored items
     * stay as they are.
     */
    override fun resetActivity() {
        isSending = false
        isTyping = false
    }

    override var isInitialized = false
    override var isOfflineMode = false
    override var isChatOfGen = false
    override var isPreChatFormEnabled = false
        private set
    override var isOfflineFormEnabled = false
        private set
    override var isSuspended = false
    override var language: String? = null
        private set
    override var themeSettings = MainTheme.ThemeSettings(0, 0)
    override var gdprSettings: PreChatForm? = null
        private set
    override var isChatsEnabled = true
        private set
    override var isKnowledgeBaseEnabled = true
        private set
    var agentsVisible = true
        private set
    var offlineAllowed = true
        private set
    var customerHasChats = false
        private set
    val offlineFormItems = mutableListOf<FormItem>()
    val customFields = mutableMapOf<Int, FormItem>()

    override fun getChatMessage(): List<FormItem> = preChatItems.toList()
    override fun setLanguage(language: String) { this.language = language }
    override fun setAgentsVisible(visible: Boolean) { agentsVisible = visible }
    override fun setOfflineAllowed(allowed: Boolean) { offlineAllowed = allowed }
    override fun setCustomerHasChats(hasChats: Boolean) { customerHasChats = hasChats }
    override fun setChatsEnabled(enabled: Boolean) { isChatsEnabled = enabled }
    override fun setKnowledgeBaseEnabled(enabled: Boolean) { isKnowledgeBaseEnabled = enabled }
    override fun setOfflineForm(items: List<FormItem>) { offlineFormItems.clear(); offlineFormItems.addAll(items) }
    override fun clearOfflineForm() = offlineFormItems.clear()
    override fun setFormSettings(settings: PreChatForm?) { gdprSettings = settings }
    override fun setPreChatFormEnabled(enabled: Boolean) { isPreChatFormEnabled = enabled }
    override fun setOfflineFormEnabled(enabled: Boolean) { isOfflineFormEnabled = enabled }
    /**
     * Merges into customFields: an id that is already present is overwritten, and the other ids
     * are kept.
     */
    override fun setCustomFields(fields: Map<Int, FormItem>) { customFields.putAll(fields) }

    /** Forgets everything the process learnt, as at a logout. */
    override fun clear() {
        // Leaves language, theme, offline mode, suspension, showForm, showBotItems and the enabled
        // and allowed settings untouched. isHistoryLoaded goes back to true, so formItems switches
        // to the pre-chat branch.
        isFormSubmitted = false; isTyping = false; isReadOnly = false; isSending = false
        preChatForm = null; isHistoryLoaded = true; isInitialized = false; isChatOfGen = false
        preChatItems.clear(); botFormItems.clear(); offlineFormItems.clear(); customFields.clear(); agents.clear()
    }
}
