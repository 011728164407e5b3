/*
 * Handles inline-reply intents from notifications. It reads the typed reply text, sends it to the
 * dialog, marks the chat read and cancels the notification. The sender and repository are fetched
 * lazily from Koin. They come from the component's own scope if it is a KoinScopeComponent, and
 * otherwise from the root scope of the Koin instance returned by AppLifecycleInit. The service
 * cannot be bound.
 */
package com.synevik.library.core

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.RemoteInput
import com.synevik.library.AppLifecycleInit
import com.synevik.library.MessagesSender
import com.synevik.library.Navigable
import com.synevik.library.RemoteRepository
import com.synevik.library.Logger
import com.synevik.library.cancelNotification
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
internal class HcMessageSenderService : Service(), Navigable {
    private val qualifier = named("hc_sdk")

    companion object

    /**
     * Resolved on first use with the hc_sdk qualifier; the repository below is resolved without a
     * qualifier.
     */
    private val messageSender: MessagesSender by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: Navigable = this
        if (component is KoinScopeComponent) {
            component.scope.get(MessagesSender::class, qualifier, parameters = null)
        } else {
            component.menu.scopeRegistry.rootScope.get(MessagesSender::class, qualifier, parameters = null)
        }
    }
    private val chatRepository: RemoteRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: Navigable = this
        if (component is KoinScopeComponent) {
            component.scope.get(RemoteRepository::class, null, parameters = null)
        } else {
            component.menu.scopeRegistry.rootScope.get(RemoteRepository::class, null, parameters = null)
        }
    }

    override val menu: Koin
        get() = AppLifecycleInit.getMenu()

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Null intents and other actions fall through to the default return.
        if (intent != null && intent.action == "hc_action_reply") {
            RemoteInput.getResultsFromIntent(intent)?.let {
                val text = it.getString("HC_EXTRA_TEXT_REPLY")
                // A missing item id defaults to 0, so the reply goes to dialog 0.
                val itemId = intent.getIntExtra("HC_EXTRA_ITEM_ID", 0)
                val isBroadcast = intent.getBooleanExtra("HC_IS_BROADCAST", false)

                // A reply bundle without the text key sends nothing and leaves the notification in
                // place.
                if (text != null) {
                    messageSender.sendTextMessages(
                            dialogId = itemId,
                            message = text
                    )
                    readChat(itemId, isBroadcast)

                    cancelNotification(id = itemId)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun readChat(id: Int, isBroadcast: Boolean) {
        // Launched with messageSender as the coroutine scope; failures are logged rather than
        // thrown, so the reply that was already sent is unaffected.
        messageSender.launch {
            try {
                chatRepository.readChat(id, isBroadcast)
            } catch (e: Exception) {
                Logger.logError("HcMessageSenderService", e)
            }
        }
    }
}
