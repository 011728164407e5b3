package com.synevik.library

import com.synevik.library.ui.screens.main.SyneVikMainViewModel

class MemoryCache2 : MainScreenView {

    override var isFormSubmitted = false
    override var isTyping = false
    override var isReadOnly = false
    override var isSending = false
    override var screenState = SyneVikMainViewModel.ChatMode.CHAT_ONLY

    override var preChatForm: PreChatForm? = null
    override var isConnected = true
    override var chatTitle = ""

    private val agents = mutableMapOf<Int, HcUserModel>()

    override var isHistoryLoaded = true

    /**
     * Replaces the contents in place, so a list already returned by formItems sees the new items.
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
            if (showForm) preChatItems else emptyList()
        } else {
            if (showBotItems) botFormItems else emptyList()
        }

    val botFormItems = mutableListOf<FormItem>()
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

    /**
     * Merges into the current map: an incoming id replaces its entry, other entries stay, and
     * nothing is ever removed.
     */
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
     * Clears only the sending and typing flags; form, connection and screen state stay as they
     * are.
     */
    override fun resetActivity() {
        isSending = false
        isTyping = false
    }
}
