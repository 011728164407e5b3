/*
 * Batches chat updates per chat id. onChatShown feeds handleChat, which runs on the main
 * dispatcher. It either merges the chat into the pending ChatTimeoutTask for that id or fetches
 * the chat and creates a new task. The task is posted to the main Handler. When it runs, it
 * reports the accumulated chat to the Listener: as removed if its id is not in readIds (then
 * adding that id), or as changed otherwise. It then drops itself from pendingTasks. onChatUpdated
 * skips batching and reports the chat as added.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

class ChatsUpdatesDelegate(private val listener: Listener) : CoroutineScope {

    interface Listener {
        fun onChatAdded(chatItem: ChatInfo)
        fun onChatChanged(chatItem: ChatInfo)
        fun onChatRemoved(chatItem: ChatInfo)

        suspend fun fetchChat(id: Int): ChatInfo?
    }

    /**
     * Ids held here count as read; isUnreadChat is simply the negation of membership.
     */
    private val readIds: MutableSet<Int> by lazy { linkedSetOf<Int>() }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one task per chat id; an entry is removed when its task runs.
     */
    private val pendingTasks: ConcurrentHashMap<Int, ChatTimeoutTask> = ConcurrentHashMap()

    /**
     * Launched coroutines run on the main thread, the same thread on which mainHandler runs the
     * tasks.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun clearReadIds() = readIds.clear()

    fun addReadIds(chatsId: List<Int>) {
        readIds.addAll(chatsId)
    }

    @Synchronized
    fun onChatUpdated(chat: ChatInfo) {
        listener.onChatAdded(chat)
    }

    private fun handleChat(chat: ChatInfo? = null, chatMeta: ChatInfo? = null) {
        // Uses chat's id, else chatMeta's id; with neither, the call does nothing.
        val cid = chat?.id ?: chatMeta?.id ?: return

        launch {
            fun applyChanges(task: ChatTimeoutTask?) {
                // A full chat is merged into the task; otherwise only chatMeta's non-null
                // lastMessage is applied.
                if (chat != null)         task?.updateChat(chat)
                else if (chatMeta != null) {
                    val message = chatMeta.lastMessage
                    if (message != null) task?.applyMessage(message)
                }
                // Each call posts the same task again. When the earliest post runs,
                // removeCallbacks drops the later ones, so the task reports once, 500 ms after its
                // first post.
                if (task != null) {
                    pendingTasks[cid] = task
                    // Hand the accumulated chat to the callback after 500 ms
                    mainHandler.postDelayed(task, 500)
                }
            }

            val currentTask = pendingTasks[cid]
            // If fetchChat returns null, the chat passed in is used instead. If both are null,
            // applyChanges receives null and nothing is posted.
            if (currentTask != null) applyChanges(task = currentTask)
            else                     applyChanges(task = (listener.fetchChat(cid) ?: chat)?.let {
                // The map is checked again because fetchChat can suspend, and another call for the
                // same id may have stored a task in the meantime.
                pendingTasks[cid] ?: ChatTimeoutTask(chatItem = it) { updatedChat ->
                    if (isUnreadChat(updatedChat.id)) {
                        // Reporting removal marks the id as read, so a later flush for the same id
                        // reports a change instead.
                        listener.onChatRemoved(updatedChat)
                        readIds.add(updatedChat.id)
                    }
                    else                              listener.onChatChanged(updatedChat)
                    pendingTasks[updatedChat.id]?.let {
                        mainHandler.removeCallbacks(it)
                    }
                    pendingTasks.remove(updatedChat.id)
                }
            })
        }
    }

    private fun isUnreadChat(id: Int): Boolean {
        return !readIds.contains(id)
    }

    private fun handleChatOpened(chat: ChatInfo) {
        handleChat(chat = chat)
    }

    private fun handleChatClosed(chat: ChatInfo) {
        handleChat(chat = chat)
    }

    @Synchronized
    fun onChatShown(chat: ChatInfo) {
        // Both branches reach handleChat with the chat alone. The read check that picks between
        // removed and changed happens later, when the task runs.
        if (isUnreadChat(chat.id)) handleChatOpened(chat)
        else                       handleChatClosed(chat)
    }

    /**
     * Holds one chat's accumulated state until run hands it to onMessageOrTimeOut.
     */
    inner class ChatTimeoutTask(
            chatItem: ChatInfo,
            private val onMessageOrTimeOut: (updatedChat: ChatInfo) -> Unit
    ) : Runnable {

        private var chat = chatItem

        fun updateChat(chat: ChatInfo) {
            // The merge result replaces the held chat; what survives the merge is decided by
            // ChatInfo.merge.
            this.chat = this.chat.merge(chat)
        }

        fun applyMessage(message: Message) {
            // This mutates the held object in place, which may be the same instance that was
            // fetched or passed in.
            chat.lastMessage = message
        }

        override fun run() = onMessageOrTimeOut(chat)
    }

}
