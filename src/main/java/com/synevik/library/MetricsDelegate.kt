/*
 * Reports events for one broadcast to the repository. The broadcast type picks the repository
 * call: TARGETED and MANUAL_CHAT each map to a different action, and any other type does nothing.
 * Each event launches a coroutine on the main dispatcher, so the public methods return at once
 * without waiting. Failures are caught and printed, not rethrown, so callers never see them.
 */
package com.synevik.library

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MetricsDelegate(private val repository: Repository,
                               private val broadcastData: Message.BroadcastData,
                               private val listener: Listener): CoroutineScope {

    /**
     * The context carries no Job, so nothing in this class can cancel the work it launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun setBroadcastChatOpened() {
        launch {
            try {
                when(broadcastData.type) {
                    Message.BroadcastData.Type.TARGETED -> repository.archiveChat(broadcastData.id)
                    Message.BroadcastData.Type.MANUAL_CHAT -> repository.resolveChat(broadcastData.id)
                    else -> Unit
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setBroadcastMessageClicked(type: Message.BroadcastData.Type?, id: Int?) {
        // Nothing happens unless both id and type are non-null. Here the type argument, not the
        // broadcast's own type, picks the action, and MANUAL_CHAT marks the message read under the
        // broadcast's id.
        id?.let { safeId ->
            type?.let {
                launch {
                    try {
                        when (type) {
                            Message.BroadcastData.Type.TARGETED -> repository.removeChat(safeId)
                            Message.BroadcastData.Type.MANUAL_CHAT -> repository.markMessageRead(broadcastData.id, safeId)
                            else -> Unit
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setBroadcastMessageReplied() {
        launch {
            try {
                when(broadcastData.type) {
                    Message.BroadcastData.Type.TARGETED -> repository.deleteChat(broadcastData.id)
                    Message.BroadcastData.Type.MANUAL_CHAT -> repository.resolveChat(broadcastData.id)
                    else -> Unit
                }
                // The listener is called only after the repository call returns without throwing,
                // and also for types that take no repository action.
                listener.onMessageReplied()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface Listener {
        fun onMessageReplied()
    }
}
