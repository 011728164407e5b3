/*
 * Contract between the main chat screen and its controller: read-only flags and the message list
 * describe current state, the mutable properties hold chat mode and pre-chat form data, and the
 * methods push settings, input text, form items and messages to the screen.
 */
package com.synevik.library

import com.synevik.library.ui.screens.main.SyneVikMainViewModel

internal interface MainScreenView {
    val isSending: Boolean
    val isOffline: Boolean
    val isTyping: Boolean
    val isConnected: Boolean
    val isHistoryLoaded: Boolean
    val isFormSubmitted: Boolean
    val chatTitle: String
    val messages: List<HcUserModel>

    /**
     * Writable so the controller can switch the screen between the view model's chat modes.
     */
    var screenState: SyneVikMainViewModel.ChatMode
    var preChatForm: PreChatForm
    var formItems: List<FormItem>

    fun setLoading(loading: Boolean)
    fun getChatMessage(position: Int): HcUserModel
    fun clearMessages()
    fun setInputText(text: String)
    fun setAttachmentsEnabled(enabled: Boolean)
    fun setHistoryVisible(visible: Boolean)
    fun setFileUploadEnabled(enabled: Boolean)
    fun setSoundEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAutoScroll(enabled: Boolean)
    fun setReadOnly(enabled: Boolean)
    fun setPreChatItems(items: List<FormItem>)
    fun onRefresh()
    fun setMessagesById(messagesById: Map<Int, HcUserModel>)
    fun resetForm()
}
