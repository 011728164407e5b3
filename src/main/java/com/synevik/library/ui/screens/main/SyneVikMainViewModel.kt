package com.synevik.library.ui.screens.main

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import com.synevik.library.BaseViewModel
import com.synevik.library.DraftMessage2
import com.synevik.library.Logger2
import com.synevik.library.MessagesSender
import com.synevik.library.NavigationCountersChangedEventData
import com.synevik.library.OrganizationSettingsData
import com.synevik.library.Repository
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.repository.socket.SocketRepository
import kotlinx.coroutines.launch

internal class SyneVikMainViewModel(
    context: Context,
    repository: Repository,
    private val messagesSender: MessagesSender,
) : BaseViewModel(context, repository), MessagesSender.MessagesListener, SocketRepository.Listener {

    val unreadCountLiveData = MediatorLiveData<Int>()

    init {
        loadInitialData()
    }

    fun buildState(
        chatId: Int? = null,
        startFragment: String? = null,
        kbVisible: Boolean? = null,
    ): ChatState {
        return if (repository.user == null) {
            ChatState(isAuthorized(), null, null, false)
        } else ChatState(
            isAuthorized(),
            startFragment ?: repository.customerName ?: "HCChatsListFragment",
            chatId ?: repository.customerGroupId,
            kbVisible ?: repository.isCustomerRegistered,
        )
    }

    /** The state of a chat opened from the main screen; one opened from a push starts expanded. */
    fun createChatState(chatId: Int?, pushOpen: Boolean?) = buildState(chatId = chatId).also { it.chatExpanded = pushOpen == true }

    fun refresh() {
        repository.resubscribeSocket()
    }

    fun loadUnreadChatsCount() {
        SyneVik.getUnreadChatsCount(object : Callback<Int?>() {
            override fun onSuccess(result: Int?) {
                unreadCountLiveData.postValue(result)
            }

            override fun onError(message: String) {
                unreadCountLiveData.postValue(0)
            }
        })
    }

    private fun loadInitialData() {
        launch {
            try {
                repository.loadApplicationData(true)
            } catch (e: Exception) {
                Logger2.logError("HCLog", e)
                return@launch
            }
            try {
                repository.reconnectSocket()
                messagesSender.subscribeMessageListener(this@SyneVikMainViewModel)
                repository.socketRepository.addListener(this@SyneVikMainViewModel)
            } catch (e: Exception) {
                Logger2.logError("HCLog", e)
            }
        }
    }

    override fun onTeamOnlineChanged(settings: OrganizationSettingsData) {
        repository.setKbFlag(settings.visible)
    }

    override fun onChatData(chatData: DraftMessage2) {
        repository.updateChats(true)
    }

    override fun onNavCountersChanged(data: NavigationCountersChangedEventData) {
        super.onNavCountersChanged(data)
        unreadCountLiveData.postValue(data.unreadChats)
    }

    override fun onCleared() {
        super.onCleared()
        messagesSender.unsubscribeMessageListener(this)
        repository.socketRepository.removeListener(this)
    }

    class ChatState(
        val isAuthorized: Boolean,
        private val startFragment: String?,
        val chatId: Int?,
        val kbVisible: Boolean,
    ) {
        val isChatIdValid: Boolean
            get() = chatId != null && chatId >= 0

        var chatExpanded = false
    }

    enum class ChatMode {
        CHAT_ONLY,
        CHAT_FIRST,
        KB_ONLY,
        KB_FIRST;

        companion object {
            // chatMode 1 and 2 are fixed modes; otherwise agentMode 2 puts the knowledge base first
            fun resolve(chatMode: Int, agentMode: Int): ChatMode {
                return when (chatMode) {
                    1 -> CHAT_ONLY
                    2 -> KB_ONLY
                    else -> {
                        if (agentMode == 2) {
                            KB_FIRST
                        } else CHAT_FIRST
                    }
                }
            }
        }
    }
}
