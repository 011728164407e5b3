/*
 * Declares the in-memory state the SDK reads and writes, as properties and set and clear methods.
 * Some values, such as language, isChatsEnabled and the two form-enabled flags, are read-only here
 * and have set methods of matching names declared beside them. How each method changes the state,
 * and what clear resets, is decided by the implementing class.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.MainTheme

/**
 * What the SDK knows only while the process runs: the chat screen's flags, the forms and
 * settings of the loaded application, and the agents met so far.
 */
interface MemoryRepository {
    var isFormSubmitted: Boolean
    var isTyping: Boolean
    var isReadOnly: Boolean
    var isSending: Boolean
    var preChatForm: PreChatForm?
    var isConnected: Boolean
    var chatTitle: String
    var isHistoryLoaded: Boolean
    /**
     * Read-only lists; callers change the form items through setFormItems and clearFormItems.
     */
    val formItems: List<FormItem>
    val messages: List<HcUserModel>

    var isInitialized: Boolean
    var isOfflineMode: Boolean
    var isChatOfGen: Boolean
    val isPreChatFormEnabled: Boolean
    val isOfflineFormEnabled: Boolean
    var isSuspended: Boolean
    val language: String?
    var themeSettings: MainTheme.ThemeSettings
    val gdprSettings: PreChatForm?
    val isChatsEnabled: Boolean
    val isKnowledgeBaseEnabled: Boolean

    fun setPreChatItems(data: List<FormItem>)
    fun clearPreChatItems()
    fun enableForm(enabled: Boolean)
    fun enableBotItems(enabled: Boolean)
    /**
     * The result is nullable, so callers must handle the case where no agent is returned for the
     * id.
     */
    fun getAgent(id: Int): HcUserModel?
    fun setChatMessages(agents: Map<Int, HcUserModel>)
    fun setFormItems(data: List<FormItem>)
    fun clearFormItems()
    fun resetActivity()

    /** The pre-chat form's fields. */
    fun getChatMessage(): List<FormItem>
    fun setLanguage(language: String)
    fun setAgentsVisible(visible: Boolean)
    fun setOfflineAllowed(allowed: Boolean)
    fun setCustomerHasChats(hasChats: Boolean)
    fun setChatsEnabled(enabled: Boolean)
    fun setKnowledgeBaseEnabled(enabled: Boolean)
    fun setOfflineForm(items: List<FormItem>)
    fun clearOfflineForm()
    fun setFormSettings(settings: PreChatForm?)
    fun setPreChatFormEnabled(enabled: Boolean)
    fun setOfflineFormEnabled(enabled: Boolean)
    /**
     * Fields keyed by an Int, so a repeated key can hold only one field.
     */
    fun setCustomFields(fields: Map<Int, FormItem>)
    fun clear()
}
