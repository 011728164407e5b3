/*
 * Shared base for the library's view models. Each one is its own coroutine scope on the main
 * thread and is torn down in onCleared. It reads feature flags, user lookups and registration data
 * from the injected Repository. getUserById serves a cached placeholder agent when there is no
 * real id, getUserData assembles a device-info and registration request, and getChatsRouter turns
 * the repository flags into a chat mode.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal abstract class BaseViewModel(
    protected val context: Context,
    protected val repository: Repository
) : ViewModel(), CoroutineScope {

    /**
     * Built lazily on the first lookup with a null or negative id, then reused for the life of
     * this view model.
     */
    private var guestUser: HcUserModel? = null

    fun isConnected(): Boolean {
        return repository.isSoundEnabled
    }

    fun isAuthorized(): Boolean {
        return repository.isCustomerRegistered
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope's job, which stops every coroutine still running in this view model.
        cancel()
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * Dispatchers.Main runs them on the UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * A null or negative id (for example -1) returns the shared team placeholder; any id of 0 or
     * more (for example 5) goes to repository.findUser(5).
     */
    fun getUserById(id: Int?): HcUserModel? {
        return if (id == null || id < 0) {
            if (guestUser == null) {
                val locale = repository.storedLocale
                guestUser = HcUserModel().apply {
                    // The stored locale is passed as a format argument to the caption string.
                    name = context.getString(R.string.hc_agent_caption, locale)
                    avatarColor = Color.parseColor("#f3f3f3")
                    avatarDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.hc_agent_avatar_r)
                    isTeam = true
                }
            }
            guestUser
        } else {
            repository.findUser(id)
        }
    }

    /**
     * Collects device info into a RequestParams, reads the customer id and the stored
     * registration, and pairs that id with the built request.
     */
    protected suspend fun getUserData(customer: HCUser?): UserData {
        val deviceInfo = DeviceInfoProvider().fetchDeviceInfo(context)
        val params = RequestParams()
        DeviceInfoParams()
            .apply { add(context.buildDeviceInfo(deviceInfo)) }
            .also { params.add(it) }
        val customerId = repository.customerRepository.getCustomerId()
        val request = repository
            .secureRepository
            .loadRegistration()
            .let {
                return@let buildRequest(
                    params,
                    customer,
                    customerId,
                    it?.appId ?: 0
                )
            }
        return UserData(customerId, request)
    }

    fun setActiveTag(tag: String) {
        repository.addTag(tag)
        // Only the chat screen keeps the user data, so moving to any other tag clears it.
        if (tag != "HcChatFragment") {
            repository.clearUserData()
        }
    }

    fun getChatsRouter(): SyneVikMainViewModel.ChatMode {
        // Order matters: with the knowledge base off, the result is CHAT_ONLY even when chats are
        // also off, and KB_ONLY applies only when the knowledge base is on and chats are off.
        return when {
            !repository.isKnowledgeBaseEnabled -> SyneVikMainViewModel.ChatMode.CHAT_ONLY
            !repository.isChatsEnabled -> SyneVikMainViewModel.ChatMode.KB_ONLY
            else -> SyneVikMainViewModel.ChatMode.CHAT_FIRST
        }
    }

}
