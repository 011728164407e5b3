package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.synevik.library.AdditionalMessagesView
import com.synevik.library.R

/**
 * The panel above the chat's input: the rating card when the chat asks for a rating, a note when
 * the team is offline, nothing otherwise (HIDDEN and NONE both show nothing).
 */
internal class AdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class State { NONE, HIDDEN, OFFLINE, RATING }

    interface Listener {
        fun onRate(rating: Int)
    }

    /**
     * Kept apart from visibility: collapse hides the panel, but getCurrentState still reports the
     * last state set.
     */
    private var state = State.NONE
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getCurrentState(): State = state

    fun setState(state: State) {
        this.state = state
        // Every call rebuilds the panel, even for the same state, so a rating card shown before is
        // replaced by a fresh one.
        removeAllViews()
        when (state) {
            // The listener is read at the moment of rating, so one set after setState is still
            // called.
            State.RATING -> addView(AdditionalMessagesView(context).apply { action = { listener?.onRate(it) } })
            State.OFFLINE -> addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(24, 24, 24, 24)
                setText(R.string.hc_team_offline)
            })
            State.HIDDEN, State.NONE -> Unit
        }
        // Visible only when a child was added: RATING and OFFLINE show, HIDDEN and NONE hide.
        isVisible = childCount > 0
    }

    /** Folds the panel away (its state stays, so it shows again on the next state change). */
    fun collapse() {
        isVisible = false
    }
}
