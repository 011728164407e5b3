/*
 * Tracks which users are typing and builds the indicator text, notifying the listener whenever it
 * changes. showTyping adds a user with a main-thread timeout that removes them after delayMillis,
 * or restarts the timeout if they are already listed. Users whose ids were passed to addUserIds
 * are ignored. The text is rebuilt from the current users list on every read of agentTypingText,
 * and clearAll empties all state and cancels every pending timeout.
 */
package com.synevik.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import androidx.annotation.ColorInt
import kotlin.reflect.KProperty

internal class TypingIndicator(
        private val context: Context,
        private val listener: TypingListener,
        private val delayMillis: Long = 2000,
        @param:ColorInt private val color: Int? = null
) {
    private val typingUserIds: MutableList<Int> = mutableListOf()
    private var pendingIds: MutableList<Int> = mutableListOf()
    private val pluralsTypingRes = R.plurals.hc_plurals_agent_typing
    /**
     * Entries are added and removed together with the matching users entry, keyed by user id.
     */
    private val timeouts = SparseArray<Runnable>()
    private val users = ArrayList<HcUserModel>()
    private val handler = Handler(Looper.getMainLooper())
    companion object
    private val agentTypingText: SpannableString? by TypingTextDelegate()
    val typingIds: List<Int> get() = pendingIds

    fun showTyping(user: HcUserModel?) {
        if (user == null) return
        if (typingUserIds.contains(user.id)) return
        val timeout = timeouts[user.id]
        if (timeout != null) {
            // Reposting pushes the removal back a full delayMillis from now.
            handler.removeCallbacks(timeout)
            handler.postDelayed(timeout, delayMillis)
        } else {
            val task = RemoveUserTask(user)
            timeouts.put(user.id, task)
            handler.postDelayed(task, delayMillis)
            users.add(user)
        }
        listener.onTypingTextChanged(agentTypingText)
    }

    private fun getPluralTypingText(res: Int, quantity: Int): String {
        return context.resources.getQuantityString(res, quantity)
    }

    fun addUserIds(vararg userIds: Int) {
        typingUserIds.addAll(userIds.toList())
    }

    fun clearAll() {
        pendingIds.clear()
        typingUserIds.clear()
        timeouts.clear()
        users.clear()
        handler.removeCallbacksAndMessages(null)
    }

    internal interface TypingListener {
        fun onTypingTextChanged(text: SpannableString?)
    }

    private inner class TypingTextDelegate {
        private var text: SpannableString? = null
        operator fun getValue(thisRef: Any?, property: KProperty<*>): SpannableString? {
            if (users.isEmpty()) {
                return null
            }
            val text: String
            // A lone user whose id is in typingIds gets the quantity-0 plural with no name;
            // otherwise the names are listed before the plural.
            if (users.size == 1 && typingIds.contains(users[0].id)) {
                text = getPluralTypingText(pluralsTypingRes, 0)
            } else {
                // Example: users A and B produce "A, B " followed by the plural string for
                // quantity 2, since only non-last names get a comma.
                val textBuilder = StringBuilder()
                for (i in users.indices) {
                    val user = users[i]
                    textBuilder.append(user.getDisplayName())
                    if (i != users.size - 1) {
                        textBuilder.append(",")
                    }
                    textBuilder.append(" ")
                }
                text = textBuilder.append(getPluralTypingText(pluralsTypingRes, users.size)).toString()
            }
            return SpannableString(text).apply {
                // Colors the whole text when a color was given.
                if (color != null) setSpan(ForegroundColorSpan(color), 0, text.length, 256)
                this@TypingTextDelegate.text = this
            }
        }
    }

    private inner class RemoveUserTask(private val user: HcUserModel) : Runnable {
        /**
         * Runs on the main looper after delayMillis; dropping the timeout entry makes a later
         * showTyping for this user schedule a fresh task.
         */
        override fun run() {
            users.remove(user)
            timeouts.remove(user.id)
            listener.onTypingTextChanged(agentTypingText)
        }
    }
}
