/*
 * Batches read receipts per chat: queueRead adds ids to the chat's pending task and restarts its
 * main-looper delay, so the listener gets one call with every id once delayMillis passes with no
 * new read. The task then drops itself from the map.
 */
package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.util.SparseArray

class ReadMessagesHandler(
        private val delayMillis: Long = 300L,
        private val listener: ReadListener,
) {

    private val handler = Handler(Looper.getMainLooper())
    private val pendingReads = SparseArray<ReadMessagesTask>()
    private val removeCallback: (Int) -> Unit = { chatId ->
        try {
            pendingReads.remove(chatId)
        } catch (ex: Exception) {
        }
    }

    interface ReadListener {
        fun onMessagesRead(chatId: Int, messageIds: List<Int>)
    }

    class ReadMessagesTask(
            private val chatId: Int,
            private val listener: ReadListener,
            private val removeItselfCallback: (Int) -> Unit) : Runnable {

        private val messageIds = mutableListOf<Int>()

        fun addMessageId(messageId: Int) {
            this.messageIds.add(messageId)
        }

        override fun run() {
            listener.onMessagesRead(chatId, messageIds)
            // Without this removal, later reads would join this task and resend ids that were
            // already delivered.
            removeItselfCallback(chatId)
            Logger.log("HCReadMessagesHandler", "messagesSent: $chatId, ids: $messageIds")
        }
    }

    fun queueRead(chatId: Int, messageId: Int) {
        var task = pendingReads[chatId]
        if (task == null) {
            task = ReadMessagesTask(chatId, listener, removeCallback)
            pendingReads.put(chatId, task)
        }
        task.addMessageId(messageId)

        // Cancelling before reposting debounces the batch. With the default 300 ms delay, reads at
        // 0 and 200 ms produce a single call at 500 ms.
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMillis)
    }

    companion object
}
