/*
 * Hosts the chats list as a child fragment inside a FrameLayout it creates itself. The list's
 * callbacks pass through it to the activity, if the activity implements Listener. refreshContent
 * swaps in a new list whenever the view exists.
 */
package com.synevik.library

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The chats tab of the SDK's main screen: holds the chats list and hands its taps (open a chat,
 * the menu button) to the activity.
 */
class BaseChatsFragment : Fragment(), HcChatsListFragment.Listener {

    companion object {
        fun newInstance() = BaseChatsFragment()
    }

    interface Listener {
        fun openChat(
            id: Int? = null,
            tags: Set<Int>? = null,
            forceNew: Boolean = false,
            forceChoice: Boolean = false,
            expanded: Boolean = false,
            animate: Boolean = false,
            pushOpen: Boolean = false,
            fileUri: Uri? = null,
            fileName: String? = null,
            showCloseAction: Boolean = false,
            author: Int = 0
        )

        fun onMenuAction()
    }

    /**
     * This is null if the fragment is detached or the activity does not implement Listener. Then
     * taps are dropped without error.
     */
    private val listener get() = activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.hc_chats_list_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager restores the list itself. Replacing here
        // would throw that list away and load it again.
        if (savedInstanceState == null) refreshContent()
    }

    /** Shows the chats list afresh (it loads the chats again). */
    fun refreshContent() {
        // Before onCreateView, and after the view is destroyed, the container does not exist, so
        // the replace is skipped.
        if (view == null) return
        // commitAllowingStateLoss lets a refresh run even after the state has been saved. In that
        // case the swap can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.hc_chats_list_container, HcChatsListFragment.newInstance(), "HCChatsListFragment")
            .commitAllowingStateLoss()
    }

    override fun openChat(
        chatId: Int?,
        chatIds: Set<Int>?,
        isChatClosed: Boolean,
        isFromNotification: Boolean,
        isBroadcast: Boolean,
        openInList: Boolean,
        isLockedByBot: Boolean,
        fileUri: Uri?,
        messageText: String?,
        setInputFocus: Boolean,
        unreadMessagesCount: Int
    ) {
        // Only the chat id, the id set, the notification flag and the file go on. A null chatId
        // sets forceNew, so a new chat opens. showCloseAction is always true.
        listener?.openChat(id = chatId, tags = chatIds, forceNew = chatId == null, pushOpen = isFromNotification,
            fileUri = fileUri, showCloseAction = true)
    }

    override fun onMenuAction() {
        listener?.onMenuAction()
    }
}
