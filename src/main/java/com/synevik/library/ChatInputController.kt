/*
 * Drives the chat input area from bot, team and chat-closed state. It decides which input mode the
 * input view shows, which banner the additional container shows, and whether the under-keyboard
 * panel is open. The flags botLocked, chatClosed, teamOnline and attachmentsAllowed are shared by
 * the setters, so most setters recheck them instead of trusting what the UI currently shows. Bot
 * reply requests arrive through showBotParams and are held in pendingParams until the bot locks
 * the chat. They are answered through submit, which sends the reply, clears the request and starts
 * polling the bot session on a main-thread handler.
 */
package com.synevik.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import com.google.gson.GsonBuilder
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer
import com.synevik.library.utils.views.debug.DebugView
import com.synevik.library.utils.views.input.HcInputView

internal class ChatInputController(
    private val binding: ChatBinding,
    private val chatViewModel: HcChatViewModel,
    private val listener: ChatInputController.ChatListener
) {

    /**
     * Main-thread handler used only by pollRunnable, so cancelTimers can clear all of its posts at
     * once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Session reported to the listener by pollRunnable; reset to null on unlock and on release.
     */
    private var botSession: HcUserModel? = null
    /**
     * Bot reply request waiting to be shown or answered; while it is non-null, submit sends a
     * workflow reply instead of a plain message.
     */
    private var pendingParams: Message.WorkflowReplyData? = null
    /**
     * Pattern from the latest shown request; submit requires typed text to match it in full.
     */
    private var validationRegex: String? = null
    private var botLocked = false
    private var chatClosed = false
    private var attachmentsAllowed = false
    private var teamOnline = false
    private val context get() = binding.root.context

    /**
     * Built on first access, so the views can be wired after construction.
     */
    val underKeyboardCallbacks by lazy(::createUnderKeyboardCallbacks)
    val additionalCallbacks by lazy(::createAdditionalCallbacks)

    private val inputCallbacks by lazy {
        createOptionListener()
    }

    // Reports the bot session, then again after 500 ms and every 2 s after that
    private val pollRunnable = object : Runnable {
        // Zero means the next run is the first of a polling cycle.
        private var delay: Long = 0
        fun setDelay(value: Long) {
            delay = value
        }
        override fun run() {
            listener.onSessionChanged(botSession)
            delay = if (delay == 0L) 500L else 2000L
            // Re-posts itself with no end; only cancelTimers stops it and resets the delay, so a
            // later cycle starts at 500 ms again.
            handler.postDelayed(this, delay)
        }
    }

    fun isBotLocked() = botLocked
    fun isChatClosed() = chatClosed
    private fun hasPendingParams() = pendingParams != null

    /**
     * Only stored; it takes effect at the next refreshInput or restoreInput.
     */
    fun setAttachmentsAllowed(allowed: Boolean) {
        attachmentsAllowed = allowed
    }

    /**
     * Ignored while the bot holds the chat. Hiding the rating reapplies the saved team status,
     * which can bring back the offline banner.
     */
    fun requestRating(show: Boolean) {
        if (botLocked) {
            Logger3.debug("ChatWarden", "Rating requested: $show. Can't show 'cause bot locked chat")
            return
        }

        if (show) {
            setAdditionalState(AdditionalChatContainer.State.RATING)
        } else {
            setAdditionalState(AdditionalChatContainer.State.HIDDEN)
            setOnline(teamOnline)
        }
    }

    fun setChatClosed(closed: Boolean) {
        if (chatClosed != closed) {
            // Stored before updateLockState so that setInputState's closed guard lets CLOSED
            // through when closing and lets INPUT_ONLY through when reopening.
            this.chatClosed = closed

            updateLockState(closed)
        }
    }

    private fun updateLockState(closed: Boolean) {
        if (closed) {
            setInputState(HcInputView.InputState.CLOSED)
            ChatContextUtils.clearAllNotifications(context)
            binding.underKeyboardContainer.hide()
        } else {
            setInputState(HcInputView.InputState.INPUT_ONLY)

            // A rating left over from the closed chat is dropped on reopen; when neither the bot
            // nor the team is present, the offline banner is shown instead.
            if (binding.additionalChatContainer.getCurrentState() == AdditionalChatContainer.State.RATING) {
                if (botLocked || teamOnline) {
                    binding.additionalChatContainer.setState(AdditionalChatContainer.State.HIDDEN)
                } else {
                    binding.additionalChatContainer.setState(AdditionalChatContainer.State.HIDDEN)
                    setOnline(false)
                }
            }
        }
    }

    /**
     * Turning debug on closes the custom keyboard, reattaches the panel to keyboard events and
     * clears the typed command from the input.
     */
    fun setDebugMode(enabled: Boolean) {
        with(binding) {
            if (!enabled) {
                debugView.hide()
                debugView.setListener(null)
            } else {
                underKeyboardContainer.closeKeyboard()

                underKeyboardContainer.setAttachedToKeyboardEvents(true)

                debugView.show()
                inputView.clearText()

                debugView.setListener(object : DebugView.Listener {
                    override fun onResult(item: Bundle?) {
                        // Only the two data items produce output, each as a one-message list sent
                        // to the listener.
                        when (item?.getString("type")) {
                            "MENU_SHOW_USER_DATA_VALUE" -> {
                                listener.onDebugData(DebugData.Items(listOf(buildUserQueryMessage())))
                            }

                            "MENU_SHOW_SDK_DATA" -> {
                                listener.onDebugData(DebugData.Items(listOf(buildSdkInfoMessage())))
                            }

                            "MENU_SHOW_CONNECTION_STATUS" -> {
                                // do nothing
                            }
                        }
                    }
                })
            }
        }
    }

    fun setOnline(online: Boolean) {
        // Stored even while the bot holds the chat, so requestRating(false) and unlocking can
        // reapply it later.
        this.teamOnline = online

        if (botLocked) {
            Logger3.debug("ChatWarden", "Online changed: $online. Can't show 'cause bot locked chat")
            return
        }

        // An open rating is never replaced by the online banners, and the offline banner is only
        // shown while the chat is open.
        if (binding.additionalChatContainer.getCurrentState() != AdditionalChatContainer.State.RATING) {
            if (online) {
                setAdditionalState(AdditionalChatContainer.State.HIDDEN)
            } else if (!chatClosed) {
                setAdditionalState(AdditionalChatContainer.State.OFFLINE)
            }
        }

        // Reached only when the bot does not hold the chat.
        binding.toolbar.setTeamOnline(online)
    }

    /**
     * Acts only on a real change. Locking hides banners and shows any request saved earlier by
     * showBotParams, or hides the input when none is pending. Unlocking drops the request and
     * session, restores normal input with the default text keyboard, and shows the offline banner
     * if the team is away.
     */
    fun setBotLocked(locked: Boolean) {
        if (this.botLocked != locked) {
            this.botLocked = locked

            if (locked) {
                Logger3.debug("ChatWarden", "Bot is locked chat")

                setAdditionalState(AdditionalChatContainer.State.HIDDEN)
                context?.let { ChatContextUtils.clearAllNotifications(it) }

                showPending()
            } else {
                Logger3.debug("ChatWarden", "Bot is unlocked chat")

                clearPending()

                botSession = null

                restoreInput()

                updateInputType(null)

                if (!teamOnline) {
                    setOnline(false)
                }
            }
        }
    }

    /**
     * While the bot holds the chat, the pending request decides the input; otherwise the
     * attachments flag picks the mode.
     */
    fun refreshInput() {
        if (botLocked) {
            showPending()
        } else if (attachmentsAllowed) {
            setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
        } else {
            setInputState(HcInputView.InputState.INPUT_ONLY)
        }
    }

    /**
     * Compares the whole text to the two commands; any other text does nothing.
     */
    fun handleDebugInput(editable: Editable?) {
        with(binding) {
            when {
                "$editable" == "/showdebug" -> {
                    if (listener.isDebugAllowed()) {
                        chatViewModel.showDebug()
                    } else {
                        // Without permission, debug is entered by code: the panel is detached from
                        // keyboard events and opened as a numeric keypad, whose keys go to
                        // appendDebugCode while the text still reads /showdebug.
                        underKeyboardContainer.setAttachedToKeyboardEvents(false)
                        ChatContextUtils.clearAllNotifications(context)
                        underKeyboardContainer.openKeyboard(Message.WorkflowReplyData.PlaceholderType.INT)
                    }
                }
                "$editable" == "/hidedebug" -> {
                    underKeyboardContainer.setAttachedToKeyboardEvents(true)
                    chatViewModel.hideDebug()
                }
            }
        }
    }

    /**
     * The default note is read from the view model at the moment of the call.
     */
    fun submit(
        text: String? = null,
        note: String? = chatViewModel.currentText,
        number: String? = null,
        file: Attachment? = null,
        option: Message.WorkflowReplyItem? = null
    ): Unit = with(binding) {
        if (hasPendingParams()) {
            val currentParams = pendingParams ?: return

            // Only typed text is validated; option taps pass null text and skip the check.
            if (text != null && !matchesValidation(text)) {
                listener.onValidationError(getPlaceholder())
                return
            }

            // Yes/no replies send the tapped option's label as text and ignore the text argument.
            val isYesOrNo = currentParams.type == Message.WorkflowReplyData.PlaceholderType.BOOLEAN

            if (isYesOrNo) {
                chatViewModel.sendMessage(currentParams, reply = option, text = option?.text)
            } else {
                chatViewModel.sendMessage(
                    parameters = currentParams,
                    reply = option,
                    text = text
                )
            }

            // Clearing the request first means a second submit takes the plain-send path.
            clearPending()

            hideInput()

            // Reports the session at once and schedules follow-ups at 500 ms, then every 2 s.
            pollRunnable.run()
        } else {
            // Without a request, the arguments go to the view model's plain send unchanged.
            chatViewModel.send(text, note, number, file)
        }

        // Runs on both paths, but not when validation fails and returns above.
        inputView.clearText()

        underKeyboardContainer.closeKeyboard()
    }

    /**
     * Returns the validation error text for the pending request. The email and phone field keys
     * take precedence over the type, and the URL type is checked after them. Any other request, or
     * no request, gives null.
     */
    private fun getPlaceholder() = when (val params = pendingParams) {
        null -> null
        else -> when (params.fieldKey) {
            "customer.email" -> context.getString(R.string.hc_validation_error_email)
            "customer.phone" -> context.getString(R.string.hc_validation_error_phone)
            else -> when (params.type) {
                Message.WorkflowReplyData.PlaceholderType.URL -> context.getString(R.string.hc_validation_error_url)
                else -> null
            }
        }
    }

    @Synchronized
    fun showBotParams(params: Message.WorkflowReplyData) {
        // Any new request stops session polling first.
        cancelTimers()

        // While the bot has not locked the chat, the request is only stored; setBotLocked(true)
        // later shows it through showPending.
        if (!botLocked) {
            Logger3.debug("ChatWarden", "bot doesn't locked chat but we saved params")
            pendingParams = params
            return
        }

        // A closed chat drops the request without storing it.
        if (chatClosed) {
            Logger3.debug("ChatWarden", "Chat is closed. We cant show any bot things")
            return
        }

        pendingParams = params

        // A blank hint keeps the previous hint.
        if (!params.hint.isNullOrBlank()) {
            binding.inputView.hint = params.hint
        }

        validationRegex = params.regex

        when (val type = params.type) {
            Message.WorkflowReplyData.PlaceholderType.BOOLEAN, Message.WorkflowReplyData.PlaceholderType.COLLECTION -> {
                val options =
                    if (type == Message.WorkflowReplyData.PlaceholderType.BOOLEAN) buildYesNoOptions() else params.options

                ChatContextUtils.clearAllNotifications(context)

                // With no options, the method returns before changing the input and leaves the
                // request pending.
                if (options == null || options.isEmpty()) return

                // Written back so that submit and the view see the same list.
                params.options = options

                binding.underKeyboardContainer.hide()

                binding.inputView.setParameters(Message.ItemCategory(placeholderType = params.type, options = params.options))
            }

            Message.WorkflowReplyData.PlaceholderType.INT, Message.WorkflowReplyData.PlaceholderType.FLOAT, Message.WorkflowReplyData.PlaceholderType.DATE -> {
                ChatContextUtils.clearAllNotifications(context)

                with(binding) {
                    additionalChatContainer.collapse()

                    // Numeric and date requests use the under-keyboard panel instead of the system
                    // keyboard.
                    setInputState(HcInputView.InputState.fromParameterType(type))

                    underKeyboardContainer.openKeyboard(type)
                }
            }

            Message.WorkflowReplyData.PlaceholderType.STRING, Message.WorkflowReplyData.PlaceholderType.URL -> {
                setInputState(HcInputView.InputState.fromParameterType(type))
                // Text and URL requests use the system keyboard, so the custom panel is closed and
                // the IME type is set from the request.
                binding.underKeyboardContainer.closeKeyboard()
                updateInputType(params)
                prefillUserData(params)
            }

            Message.WorkflowReplyData.PlaceholderType.BLOCK_INPUT -> {
                // The request stays pending while the input is hidden.
                hideInput()
            }

            else -> {}
        }
    }

    fun setBotSession(botSession: HcUserModel?) {
        this.botSession = botSession
    }

    fun getBotSession(): HcUserModel? {
        return botSession
    }

    /**
     * Also stops polling, so no further session reports reach the listener.
     */
    fun release() {
        clearPending()
        botSession = null
        cancelTimers()
    }

    /**
     * Acts only while the bot holds the chat. It writes NONE straight to the views, so
     * setInputState's closed guard does not apply here.
     */
    fun clearBotRequest() {
        if (!botLocked) {
            Logger3.debug("ChatWarden", "Input state: clearChatBotRequest skipped")
            return
        }

        Logger3.debug("ChatWarden", "Input state: clearChatBotRequest")
        ChatContextUtils.clearAllNotifications(context)
        binding.additionalChatContainer.setState(AdditionalChatContainer.State.NONE)
        binding.underKeyboardContainer.hide()
        binding.inputView.setState(HcInputView.InputState.NONE)
    }

    fun getBinding(): ChatBinding {
        return binding
    }

    fun getListener(): ChatListener {
        return listener
    }

    fun getInputCallbacksValue(): HcInputView.Listener {
        return inputCallbacks
    }

    /**
     * While the bot holds the chat, the mode is left alone, but the keyboard type still follows
     * the pending request.
     */
    fun restoreInput() {
        if (!botLocked) {
            if (attachmentsAllowed) {
                setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
            } else {
                setInputState(HcInputView.InputState.INPUT_ONLY)
            }
        }

        updateInputType(pendingParams)
    }

    fun getChatViewModel(): HcChatViewModel {
        return chatViewModel
    }

    fun setInputState(state: HcInputView.InputState) {
        // Once the chat is closed, only CLOSED gets through; any other state is logged and dropped
        // until setChatClosed(false).
        if (chatClosed && state != HcInputView.InputState.CLOSED) {
            Logger3.debug("ChatWarden", "Chat is closed. We cant change the input state: $state")
            return
        }

        Logger3.debug("ChatWarden", "Input state: ${state.name}")

        binding.inputView.setState(state)
    }

    private fun createAdditionalCallbacks(): AdditionalChatContainer.Listener {
        return object : AdditionalChatContainer.Listener {
            override fun onRate(rating: Int) {
                chatViewModel.rateChat(rating)
            }
        }
    }

    private fun createUnderKeyboardCallbacks(): UnderKeyboardAdditionalChatContainer.Listener {
        return object : UnderKeyboardAdditionalChatContainer.Listener {
            override fun onInput(text: String) {
                // While the text reads /showdebug, panel keys feed the debug code instead of the
                // text.
                if (binding.inputView.text.toString() == "/showdebug") {
                    handleDebugCommand(text)
                } else {
                    binding.inputView.appendText(text)
                }
            }

            override fun onDelete() {
                // Simulates a backspace key press so the view deletes one character, as it would
                // from the system keyboard.
                binding.inputView.dispatchInputKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }

            override fun onDateSelected(year: Int, month: Int, day: Int) {
                // Writes the zero-padded month and day before the year, e.g. (2024, 3, 7) gives
                // "03 / 07 / 2024".
                binding.inputView.setText(String.format("%02d", month) + " / " + String.format("%02d", day) + " / " + year)
            }
        }
    }

    private fun createOptionListener(): HcInputView.Listener {
        return object : HcInputView.Listener {
            override fun onItemClick(item: Message.WorkflowReplyItem) {
                submit(option = item)
            }
        }
    }

    private fun buildSdkInfoMessage(): Message {
        return Message()
            .apply {
                // Id -1 and the agent role are set on a message built only for debug output.
                id = -1
                type = MessageType2.TEXT_AGENT
                role = Message.Role.AGENT

                val textContent = buildString {
                    append("**Version:** 3.3.1")
                    appendLine()
                }

                text = textContent

                this.parts.add(EmbedItem.TextContent(textContent))

                createdAt = System.currentTimeMillis()
            }
    }

    private fun buildUserQueryMessage(): Message {
        val user = chatViewModel.getCurrentUser()

        // Pretty-printed Gson JSON of the current user; a null user serializes to the text null.
        val json = GsonBuilder().setPrettyPrinting().create().toJson(user)

        return Message()
            .apply {
                id = -1
                type = MessageType2.TEXT_AGENT
                role = Message.Role.AGENT
                text = json

                parts.add(EmbedItem.TextContent(json))

                createdAt = System.currentTimeMillis()
            }
    }

    /**
     * Item values are "true" and "false"; the labels come from string resources.
     */
    private fun buildYesNoOptions(): List<Message.WorkflowReplyItem> {
        val yesString = context.getString(R.string.hc_bot_answer_yes)
        val noString = context.getString(R.string.hc_bot_answer_no)

        return listOf(
            Message.WorkflowReplyItem("true", yesString),
            Message.WorkflowReplyItem("false", noString)
        )
    }

    private fun prefillUserData(params: Message.WorkflowReplyData) {
        // Without a current user, the method returns and the view's preselected text is left as it
        // is.
        val user = chatViewModel.getCurrentUser() ?: return
        // Uses fieldPath, while validation and keyboard type use fieldKey.
        val key = params.fieldPath?.split(".")

        // Only the customer.email and customer.phone paths prefill; other paths, or no path, pass
        // null to the view.
        val prefilledText = if (key?.firstOrNull() == "customer") {
            when (key?.getOrNull(1)) {
                "email" -> user.email
                else -> {
                    if (key?.getOrNull(1) == "phone") {
                        user.phone
                    } else {
                        null
                    }
                }
            }
        } else {
            null
        }

        binding.inputView.setPreselectedText(prefilledText)
    }

    private fun updateInputType(params: Message.WorkflowReplyData?) {
        // For text requests, the email and phone field keys pick matching IME types; null or other
        // types fall back to multi-line sentence-case text.
        val inputType = when (params?.type) {
            Message.WorkflowReplyData.PlaceholderType.STRING -> when (params?.fieldKey) {
                "customer.email" -> InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                "customer.phone" -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            Message.WorkflowReplyData.PlaceholderType.URL -> InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        binding.inputView.setInputType(inputType)
    }

    private fun hideInput() {
        Logger3.debug("ChatWarden", "hide input")
        binding.inputView.hide()
    }

    private fun matchesValidation(text: String): Boolean {
        // Without a pattern any text is accepted; otherwise the whole string must match, so "\\d+"
        // rejects "12a".
        val regex = validationRegex ?: return true
        return Regex(regex).matches(text)
    }

    private fun handleDebugCommand(command: String) {
        chatViewModel.appendDebugCode(command)
    }

    private fun showPending() {
        // With nothing pending, the input is hidden rather than left in a stale mode.
        val params = pendingParams ?: run {
            hideInput(); return
        }

        showBotParams(params)
    }

    private fun setAdditionalState(state: AdditionalChatContainer.State) {
        Logger3.debug("ChatWarden", "Additional state: ${state.name}")
        binding.additionalChatContainer.setState(state)
    }

    private fun clearPending() {
        pendingParams = null
    }

    private fun cancelTimers() {
        // Clears every post on this handler, which only pollRunnable uses, and rearms the 500 ms
        // first delay.
        handler.removeCallbacksAndMessages(null)
        pollRunnable.setDelay(0L)
    }

    interface ChatListener {
        fun onSessionChanged(session: HcUserModel?)

        fun onDebugData(data: DebugData)

        fun onValidationError(message: String?)

        fun isDebugAllowed(): Boolean
    }

    companion object
}
