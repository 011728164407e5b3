/*
 * Holds chat messages for a RecyclerView, with an optional loading row after the last message, and
 * gives each row its spacing through ChatItemSpacing.SpacingProvider. Most changes copy the list,
 * replace nearby messages with copies whose position is NONE through refreshItemAt, and pass the
 * copy to applyDiff. applyDiff sorts newest first, fills the backing list and sends a DiffUtil
 * result to the adapter. onBindViewHolder works out each message's group position and date flag
 * from its neighbours and stores them on the Message, and getTopOffset later reads that position.
 * View holders come from the injected factory, which also decides whether timestamps get adjusted.
 */
package com.synevik.library

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal class MessageListAdapter(
    private val parent: ViewGroup,
    private val hasHeader: Boolean,
    private val chatViewHolderFactory: ChatViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChatItemSpacing.SpacingProvider {

    /**
     * Backing list; applyDiff and setMessages refill it in place. The loading row is never stored
     * here.
     */
    private val messages = ArrayList<Message>()
    /**
     * When true, one extra row follows the last message and getItemViewType reports it as LOADING.
     */
    private var loading: Boolean = false
    /**
     * Passed to each ChatMessageViewHolder on bind; setHighlightId sends no notification, so only
     * rows bound afterwards get a new value.
     */
    private var highlightId: Int? = null

    private fun findMergeableIndex(
        message: Message,
        list: List<Message>,
        splittingMessages: Boolean
    ): Int {
        // Returns the first index whose item shares a nonzero id or a nonempty senderId with
        // message. With splittingMessages, index 0 also matches when both item and message are
        // mergeable, even with no shared id or sender; later indices need a real match. Returns -1
        // when nothing matches, including on an empty list.
        for (index: Int in list.indices) {
            val item = list[index]

            val hasSameId = item.id != 0 && item.id == message.id
            val hasSameSenderId = !StringUtils2.isNullOrEmpty(item.senderId) &&
                    item.senderId == message.senderId

            val isMergeable = hasSameId || hasSameSenderId

            val hasSimilarId =
                !isMergeable && splittingMessages &&
                        item.isMergeable && message.isMergeable

            when {
                isMergeable -> return index
                hasSimilarId && index == 0 -> return index
                else -> continue
            }
        }

        return -1
    }

    fun clearMessages() {
        val count = messages.size
        messages.clear()
        // Only message rows are reported removed; a loading row stays and moves to position 0.
        notifyItemRangeRemoved(0, count)
    }

    override fun getTopOffset(position: Int): Int {
        // getMessageAt returns null outside the list, including for the loading row, and that case
        // gets no offset.
        val message = try {
            getMessageAt(position)
        } catch (e: Exception) {
            null
        } ?: return 0

        return when {
            message.type == MessageType2.LOADING -> 0
            message.type == MessageType2.SYSTEM -> 0
            // This is the position onBindViewHolder last stored on the message, so an unbound
            // message keeps the position it was created or refreshed with.
            message.position.let {
                it == ItemPosition.MIDDLE || it == ItemPosition.LAST
            } -> ChatContextUtils.dpToPx(parent.context, 3)
            else -> ChatContextUtils.dpToPx(parent.context, 10)
        }
    }

    override fun getBottomOffset(position: Int): Int = when {
        // Position 0 holds the newest message; it gets 28dp below it with a header and 10dp
        // without one.
        hasHeader && position == 0 -> ChatContextUtils.dpToPx(parent.context, 28)
        hasHeader.not() && position == 0 -> ChatContextUtils.dpToPx(parent.context, 10)
        else -> 0
    }

    override fun getItemCount(): Int = messages.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        // The loading row is always the last position, one past the last message.
        position == itemCount - 1 && loading -> MessageType2.LOADING.value
        else -> getMessageAt(position)?.type?.value ?: MessageType2.NONE.value
    }

    fun addArticle(messageId: Int, article: Message.ArticleSource, splitMessages: Boolean) {
        // The article becomes a Message with one embed and the given id, so addMessages can merge
        // it into an existing message with the same nonzero id.
        addMessages(
            messages = listOf(
                Message(
                    id = messageId,
                    embeds = listOf(EmbedItem.ArticleContent(article))
                )
            ),
            splittingMessage = splitMessages
        )
    }

    fun removeMessage(
        message: Message,
        splittingMessages: Boolean
    ) {
        val index = findMergeableIndex(message, messages, splittingMessages)

        // findMergeableIndex returns either -1 or an index below messages.size, so this only
        // rejects the no-match case.
        val inRange = index > -1 && index <= itemCount
        if (inRange.not()) return

        messages.removeAt(index)
        notifyItemRemoved(index)

        // The message that slid into index and the one before it are now neighbours; both are
        // replaced by copies with position NONE. refreshItemAt ignores index -1 when the first
        // item was removed.
        val currentList = ArrayList(messages)
        refreshItemAt(index, currentList)
        refreshItemAt(index - 1, currentList)

        applyDiff(currentList)
    }

    fun setHighlightId(highlightId: Int?) {
        this.highlightId = highlightId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has no message behind it, so it is bound and left before any message
        // lookup.
        when (holder) {
            is LoadingViewHolder -> {
                holder.bind()
                return
            }

            else -> Unit
        }

        val currentMessage = getMessageAt(position) ?: return

        when (holder) {
            is DateViewHolder -> {
                holder.bind(currentMessage)
            }

            else -> {
                // In newest-first order, position + 1 is the older neighbour and position - 1 the
                // newer one.
                val nextMessage = getMessageAt(position + 1)
                val previousMessage = getMessageAt(position - 1)

                val showDate = !DateTimeUtils.isSameDay(
                    currentTime = currentMessage.timestamp,
                    compareWithTime = nextMessage?.timestamp
                )

                val isSameNextMessage = isSameGroup(currentMessage, nextMessage)
                val isSamePreviousMessage = isSameGroup(previousMessage, currentMessage)

                // Example: three same-group messages at 0, 1 and 2, with no others, give 0 LAST
                // (no newer neighbour), 1 MIDDLE and 2 FIRST. getTopOffset then gives 3dp to 0 and
                // 1 and 10dp to 2.
                val position = when {
                    !isSameNextMessage && !isSamePreviousMessage -> ItemPosition.SINGLE
                    !isSameNextMessage && isSamePreviousMessage -> ItemPosition.FIRST
                    isSameNextMessage && isSamePreviousMessage -> ItemPosition.MIDDLE
                    isSameNextMessage && !isSamePreviousMessage -> ItemPosition.LAST
                    else -> ItemPosition.SINGLE
                }

                // Written onto the Message held in messages, so getTopOffset can read it later.
                currentMessage.position = position
                currentMessage.showDate = showDate

                when (holder) {
                    is ChatMessageViewHolder -> {
                        holder.setHighlightId(highlightId)
                        holder.bind(currentMessage, showDate, position)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = chatViewHolderFactory.createViewHolder(parent, viewType)

    fun addMessages(messages: List<Message>, splittingMessage: Boolean) {
        val currentList = ArrayList(this.messages)
        val oldMessages = ArrayList<Message>()

        for ((index, item) in messages.withIndex()) {
            // Matching runs against this.messages, not currentList, so two incoming items can
            // match the same index, and both then merge into that entry.
            val mergeableIndex = findMergeableIndex(item, this.messages, splittingMessage)

            val inRange = mergeableIndex > -1 && mergeableIndex <= itemCount
            if (inRange.not()) {
                oldMessages.add(item)
                continue
            }

            currentList[mergeableIndex]
                .merge(item)
                .also { message ->
                    val timestamp = this.messages.lastOrNull()?.timestamp ?: 0L
                    fixRecentTimestamp(message, timestamp, index)
                }
                .run {
                    currentList[mergeableIndex] = this
                    // The older neighbour of the merged message is replaced by a copy with
                    // position NONE.
                    refreshItemAt(mergeableIndex + 1, currentList)
                }
        }

        when {
            // If any message had no match, the list comes from prependMessages; currentList is
            // diffed in only when every message merged.
            oldMessages.isNotEmpty() -> prependMessages(oldMessages)
            else -> applyDiff(currentList)
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Only a real change is reported: turning loading off removes the row at messages.size and
        // turning it on inserts it there, the position getItemViewType gives it.
        val isLoadingChanged: Boolean = this.loading != isLoading

        when {
            isLoadingChanged -> {
                this.loading = isLoading

                when {
                    isLoading.not() -> notifyItemRemoved(this.messages.size)
                    else -> notifyItemInserted(this.messages.size)
                }
            }

            isLoading && isLoadingChanged -> {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    fun setMessages(data: List<Message>) {
        // Appends data after the existing messages without sorting or merging. The diff is taken
        // from the plain concatenation, before the first appended item is swapped for a copy with
        // position NONE.
        val diffResult = DiffUtil.calculateDiff(
            MessagesDiffCallback(this.messages, this.messages + data)
        )

        val currentList = ArrayList(this.messages).let { existingItems ->
            val previousItemCount = existingItems.size

            existingItems.addAll(data)
            refreshItemAt(index = previousItemCount, existingItems)

            existingItems
        }

        this.messages.clear()
        this.messages.addAll(currentList)

        diffResult.dispatchUpdatesTo(this)
    }

    fun markMessagesRead(
        messagesIds: List<Int>
    ) = ArrayList(messages).let { currentList ->
        for (index in currentList.indices) {
            val item = currentList[index]

            // Each matching message is replaced by a new Message built from it with isRead set, so
            // the instance still held in messages is not modified before applyDiff compares
            // against it.
            if (messagesIds.contains(item.id)) {
                currentList.removeAt(index)
                currentList.add(
                    index,
                    Message(item).apply {
                        isRead = true
                    }
                )
            }
        }

        applyDiff(currentList)
    }

    // Moves the message's timestamp past the given one when the factory asks for it
    private fun fixRecentTimestamp(message: Message, lastTimestamp: Long, index: Int) {
        if (chatViewHolderFactory.shouldAdjustTimestamps() && message.timestamp < lastTimestamp) {
            // Example: lastTimestamp 1000 and a message at 900 with index 2 gives 1003. The index
            // offset gives messages adjusted in one call different timestamps (1001, 1002, 1003).
            message.timestamp = lastTimestamp + 1L + index
        }
    }

    private fun prependMessages(oldMessages: List<Message>) {
        oldMessages.forEachIndexed { index, message ->
            val timestamp = this.messages.firstOrNull()?.timestamp ?: 0L
            fixRecentTimestamp(message, timestamp, index)
        }

        val allMessages = ArrayList(this.messages)
        allMessages.addAll(0, oldMessages)
        // Resets the entry at index 1 to position NONE before applyDiff sorts the list.
        refreshItemAt(1, allMessages)
        applyDiff(allMessages)
    }

    /**
     * The list is sorted newest first before the diff is computed against it, so every list in
     * this adapter keeps index 0 as the newest message.
     */
    private fun applyDiff(data: List<Message>) {
        // sortedWith is stable, so messages with equal timestamps keep their order from data.
        val currentList = data.sortedWith(MessageTimeComparator())

        val diffResult = DiffUtil.calculateDiff(
            MessagesDiffCallback(this.messages, currentList)
        )

        // The backing list must hold the new data before dispatching, because the notifications
        // make RecyclerView read getItemCount and bind from this list.
        this.messages.clear()
        this.messages.addAll(currentList)

        diffResult.dispatchUpdatesTo(this)
    }

    // Newest messages first
    private class MessageTimeComparator : Comparator<Message> {
        override fun compare(current: Message, another: Message): Int = when {
            current.timestamp > another.timestamp -> -1
            current.timestamp < another.timestamp -> +1
            else -> 0
        }
    }

    private fun getMessageAt(index: Int): Message? = messages.getOrNull(index)

    /**
     * A null on either side means no group, so the newest and oldest messages each lack a
     * neighbour on one side.
     */
    private fun isSameGroup(currentMessage: Message?, previousMessage: Message?) = when {
        currentMessage == null -> false
        previousMessage == null -> false
        else -> {
            currentMessage.kind == previousMessage.kind &&
                    currentMessage.authorName == previousMessage.authorName &&
                    currentMessage.chatId == previousMessage.chatId &&
                    DateTimeUtils.isSameDay(currentMessage.timestamp, previousMessage.timestamp)
        }
    }

    private fun refreshItemAt(
        index: Int,
        list: ArrayList<Message>
    ) {
        // getOrNull turns a negative or past-end index into a no-op. The item is replaced by a
        // copy instead of being changed, so the original object still held in messages stays as it
        // was for the diff.
        val item = list.getOrNull(index)?.copy(position = ItemPosition.NONE)

        when (item) {
            null -> Unit
            else -> {
                list.removeAt(index)
                list.add(index, item)
            }
        }
    }
}
