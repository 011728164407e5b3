package com.synevik.library

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The chat screen: a chat's messages (newest at the bottom, older pages as the list scrolls up),
 * the input whose text goes out through the SDK's sender, and the messages that arrive over the
 * socket. A negative id opens a new chat, which the first message creates.
 */
class ChatFragment : BaseFragment(), KoinComponent {

    companion object Factory {
        /**
         * One flag shared by every instance. It is true between onResume and onPause.
         */
        private var isShown = false

        /** Whether a chat screen is showing now. */
        fun isActive() = isShown

        fun newInstance(
            id: Int,
            selectedTagIds: Set<Int>?,
            forceNew: Boolean,
            expanded: Boolean,
            animate: Boolean,
            pushOpen: Boolean,
            author: Int
        ) = ChatFragment().apply {
            arguments = Bundle().apply {
                // forceNew stores -1, the id that opens a new chat.
                putInt("id", if (forceNew) -1 else id)
                // No tag set is stored as a null array.
                putIntArray("tags", selectedTagIds?.toIntArray())
                putBoolean("expanded", expanded)
                putBoolean("animate", animate)
                putBoolean("pushOpen", pushOpen)
                putInt("author", author)
            }
        }
    }

    interface ChatFragmentListener {
        fun onCloseRequested()
    }

    // The SDK's own Koin, which the view model is resolved from.
    override fun getKoin(): Koin = menu

    private var binding: ChatBinding? = null
    private val viewModel: HcChatViewModel by viewModel()
    private var adapter: MessageListAdapter? = null
    private var inputController: ChatInputController? = null
    private var typedText: String = ""
    private val listener get() = activity as? ChatFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun bindViews() {
        // Does nothing until onCreateView has made the binding.
        val binding = binding ?: return
        binding.toolbar.applyTheme(session)
        binding.toolbar.setHomeButtonVisible(true)
        binding.toolbar.onHomeClick = { listener?.onCloseRequested() }

        val list = binding.messagesList
        val messagesAdapter = MessageListAdapter(list, false, ChatViewHolderFactory(session, MessageActions()))
        adapter = messagesAdapter
        // Reverse layout puts position 0 at the bottom. The newest message sits there, which is
        // why messages are sorted newest first.
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, true)
        list.adapter = messagesAdapter
        list.addItemDecoration(ChatItemSpacing(messagesAdapter, top = true, bottom = true, left = false, right = false))
        list.addOnScrollListener(object : ScrollListenerBase() {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The count of rows already shown is passed as the offset of the next page.
                viewModel.loadMessages(totalItemsCount)
            }
        })

        binding.inputView.applyTheme(session)
        val controller = ChatInputController(binding, viewModel, object : ChatInputController.ChatListener {
            override fun onSessionChanged(session: HcUserModel?) = Unit
            override fun onDebugData(data: DebugData) {
                // Debug items are shown in the list like ordinary messages.
                if (data is DebugData.Items) messagesAdapter.addMessages(data.messages, false)
            }
            override fun onValidationError(message: String?) {
                message?.let { android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_SHORT).show() }
            }
            override fun isDebugAllowed(): Boolean = true
        })
        inputController = controller
        binding.additionalChatContainer.setListener(controller.additionalCallbacks)
        binding.underKeyboardContainer.setListener(controller.underKeyboardCallbacks)
        binding.inputView.setListener(controller.getInputCallbacksValue())
        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // typedText mirrors the input. send() and the draft saved on pause read it.
                typedText = s?.toString().orEmpty()
                // Typing info goes out on every change of the text.
                viewModel.sendTypingInfo(typedText)
                inputController?.handleDebugInput(s)
            }
        })
        binding.inputView.setSendClickListener { send() }
    }

    override fun bindData() {
        // The loading row shows while a result is Unlabeled and goes once a Valued one arrives.
        viewModel.messagesResult.observe(viewLifecycleOwner) { result ->
            adapter?.setLoading(result is Labeled.Unlabeled)
            if (result is Labeled.Valued) {
                // The first page replaces what the list showed (a reload after a reconnect, say).
                adapter?.clearMessages()
                // Newest first, so the newest message lands at position 0, the bottom.
                adapter?.setMessages(result.value.sortedByDescending { it.timestamp })
            }
        }
        viewModel.pagedMessagesResult.observe(viewLifecycleOwner) { result ->
            adapter?.setLoading(result is Labeled.Unlabeled)
            // Unlike the first page, the list is not cleared before a later page is set.
            if (result is Labeled.Valued) adapter?.setMessages(result.value.sortedByDescending { it.timestamp })
        }
        viewModel.messageEventsLive.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MessageEvent.Added -> adapter?.addMessages(event.messages, false)
                is MessageEvent.Updated -> adapter?.addMessages(listOf(event.message), false)
                is MessageEvent.Deleted -> adapter?.removeMessage(event.message, false)
            }
            // After any add, update or delete, the list jumps to position 0, the newest message.
            binding?.messagesList?.scrollToPosition(0)
        }
        viewModel.readMessageIdsLive.observe(viewLifecycleOwner) { ids -> adapter?.markMessagesRead(ids) }
        viewModel.debugModeLive.observe(viewLifecycleOwner) { inputController?.setDebugMode(it) }
        viewModel.viewStateLive.observe(viewLifecycleOwner) { state ->
            val controller = inputController ?: return@observe
            // States arriving before bindViews or after onDestroyView are dropped. States not
            // listed here, such as Idle or Waiting, change nothing.
            when (state) {
                is ChatState.Parameters -> controller.showBotParams(state.parameters)
                ChatState.Closed -> controller.setChatClosed(true)
                ChatState.RatingRequest -> controller.requestRating(true)
                ChatState.Rated -> controller.requestRating(false)
                // A new or opened chat takes input (a closed one refuses it).
                ChatState.NewChat -> controller.refreshInput()
                ChatState.Available, ChatState.Unavailable -> {
                    controller.setOnline(state == ChatState.Available)
                    controller.refreshInput()
                }
            }
        }

        // A missing argument also gives -1, a new chat.
        val chatId = arguments?.getInt("id", -1) ?: -1
        viewModel.setChat(chatId, false)
        // Offset 0 requests the first page.
        viewModel.loadMessages(0)
    }

    private fun send() {
        val text = typedText.trim()
        // Whitespace-only text is never sent.
        if (text.isEmpty()) return
        inputController?.submit(text = text)
    }

    override fun onResume() {
        super.onResume()
        isShown = true
        // Messages are refreshed on every resume, not only the first.
        viewModel.refreshMessages()
    }

    override fun onPause() {
        super.onPause()
        isShown = false
        // The draft is saved untrimmed at every pause.
        viewModel.saveDraftMessage(typedText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Everything tied to this view is let go here. bindViews makes new ones if the view is
        // created again.
        viewModel.release()
        inputController?.release()
        inputController = null
        adapter = null
        binding = null
    }

    /** What the message rows report: links, phones and e-mails open in their apps; the rest is not acted on here. */
    private inner class MessageActions : MessageListener {
        private fun open(uri: String) {
            // runCatching swallows the failure when no app can open the URI.
            runCatching { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))) }
        }

        override fun onPhoneClick(number: String, senderType: Message.Role?, senderId: Int?) = open("tel:$number")
        override fun onLinkClick(url: String, senderType: Message.Role?, senderId: Int?) = open(url)
        override fun onEmailClick(email: String, senderType: Message.Role?, senderId: Int?) = open("mailto:$email")
        /**
         * A file without a url is not acted on.
         */
        override fun onFileClick(url: String?, name: String?, mimeType: String?) { url?.let(::open) }
        override fun onTagClick(authorName: String?, tag: String?, attachment: Attachment?, message: Message) = Unit
        override fun onQuoteRequest(quote: String?, callback: (LinkPreview?) -> Unit) = Unit
        override fun onArticleRequest(messageId: Int, index: Int, callback: (Message.ArticleSource) -> Unit) = Unit
        override fun onArticleClick(source: Message.ArticleSource) = Unit
        override fun onDataClick(url: String?, title: String?, description: String?, imageUrl: String?, siteName: String?,
                                 senderType: Message.Role?, senderId: Int?) { url?.let(::open) }
        override fun onEmptyPartRemoved(message: Message) = Unit
        /**
         * An unknown id gives an empty HcUserModel instead of null.
         */
        override fun getConversation(id: Int?): HcUserModel = viewModel.getUserById(id) ?: HcUserModel()
        override fun getCurrentChat(): HcUserModel = viewModel.getLastMessage() ?: HcUserModel()
        override fun isConnected(): Boolean = viewModel.isConnected()
        override fun updateDevice(deviceId: String?, message: Message) = Unit
        override fun disconnect() = Unit
        override fun setUserCallback(source: Message.ArticleSource) = Unit
        override fun sendRating(rating: String, messageId: MessageSource, conversationId: Int?) = Unit
        override fun sendMessageWithMetadata(message: String, metadata: String, metaTitle: String, metaImage: String,
                                             metaDescription: String, messageId: MessageSource, conversationId: Int?) = Unit
        override fun sendVoiceMessage(extension: String, filePath: MessageSource, conversationId: Int?) = Unit
        override fun sendFileMessage(filePath: String, fileExtension: Attachment, fileName: String) = Unit
        override fun sendTextMessage(message: String, messageId: MessageSource, conversationId: Int?) = Unit
        override fun subscribeToEvents(eventTitle: String, callback: (data: LinkPreview) -> Unit) = Unit
        override fun loadPage(page: Int, perPage: Int, callback: (Message.ArticleSource) -> Unit) = Unit
        override fun startConversation(userData: String, description: String, topic: Attachment, message: Message) = Unit
        override fun registerDevice(message: Message) = Unit
    }
}
