/*
 * Implements a collapsible chat input bar that switches between free-text entry, numeric or date
 * entry, a closed-chat placeholder and a panel of option buttons. Callers drive it through
 * setState. That call either toggles the attachments button in place, or expands the layout and
 * then arranges the views for the new state in applyState. setParameters expands into option cards
 * instead. The current state is kept in currentState, which later picks the formatter that
 * messageText applies to the typed text. The theme must be applied before the send button or
 * option cards are used, since both read the lateinit themeController.
 */
package com.synevik.library.utils.views.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.synevik.library.DateTimeUtils
import com.synevik.library.DateValueFormatter
import com.synevik.library.DefaultValueFormatter
import com.synevik.library.ChatContextUtils
import com.synevik.library.FloatValueFormatter
import com.synevik.library.Logger
import com.synevik.library.Message
import com.synevik.library.OptionGroupView
import com.synevik.library.R
import com.synevik.library.TextColors
import com.synevik.library.TextValueFormatter
import com.synevik.library.ThemeController
import com.synevik.library.UrlValueFormatter
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.fadeInAndGrow
import com.synevik.library.fadeOutAndShrink
import com.synevik.library.utils.views.edit_text.RichEditText
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * Acts as its own ThemeListener and OptionListener: applyTheme restyles the child views, and
 * clicks in the option cards it builds are forwarded to the Listener set through setListener.
 */
class HcInputView(context: Context, attrs: AttributeSet) : HcExpandableLayout(context, attrs), ThemeController.ThemeListener, OptionGroupView.OptionListener {

    /**
     * Setting the hint pushes it straight into the edit text; showDefaultState, run during
     * construction and by hide, replaces it with the resource hint.
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            editText.hint = hint
        }

    /**
     * Starts as HIDDEN, so a first setState(HIDDEN) is skipped; getMessageTextValue also reads it
     * to choose a formatter.
     */
    private var currentState: InputState = InputState.HIDDEN

    private var listener: Listener? = null

    /**
     * The new state is stored before the skip check. So NONE still becomes the current state
     * without changing any view, and the nested setState(HIDDEN) from hide() finds HIDDEN already
     * stored and returns.
     */
    fun setState(state: InputState) {
        Logger.d(TAG, state.name)
        val oldValue = currentState
        currentState = state
        if (oldValue == state || state == InputState.NONE) {
            Logger.d(TAG,"The State is skipped: current $oldValue, new: $state")
            return
        }
        when {
            state == InputState.HIDDEN -> hide()
            oldValue == InputState.INPUT_ONLY && state == InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(true)
                showKeyboard()
            }
            oldValue == InputState.INPUT_ONLY_URL && state == InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(true)
                showKeyboard()
            }
            state == InputState.INPUT_ONLY && oldValue == InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(false)
                showKeyboard()
            }
            state == InputState.INPUT_ONLY_URL && oldValue == InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(false)
                showKeyboard()
            }
            else -> {
                expand {
                    applyState(state)
                }
            }
        }
    }

    enum class InputState {
        NONE, CLOSED, HIDDEN, INPUT_ONLY, INPUT_ONLY_URL, INPUT_WITH_ATTACHMENTS, INPUT_INT, INPUT_FLOAT, INPUT_DATE;

        companion object StateMapper {
            /**
             * Parameter types without a text-entry state, such as the COLLECTION and BOOLEAN types
             * that setParameters shows as options, map to NONE, which setState ignores.
             */
            fun fromParameterType(type: Message.WorkflowReplyData.PlaceholderType): InputState = when(type) {
                Message.WorkflowReplyData.PlaceholderType.URL -> INPUT_ONLY_URL
                Message.WorkflowReplyData.PlaceholderType.STRING -> INPUT_ONLY
                Message.WorkflowReplyData.PlaceholderType.INT -> INPUT_INT
                Message.WorkflowReplyData.PlaceholderType.FLOAT -> INPUT_FLOAT
                Message.WorkflowReplyData.PlaceholderType.DATE -> INPUT_DATE
                else -> InputState.NONE
            }
        }
    }

    interface Listener {
        fun onItemClick(item: Message.WorkflowReplyItem)
    }

    init {
        // The layout has to be inflated before the views below are looked up
        View.inflate(context, R.layout.hc_input_view, this)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so these lookups only
     * succeed because they come after the inflating init block; placed above it, findViewById
     * would return null and the !! would throw.
     */
    private val editText: RichEditText = findViewById<RichEditText>(R.id.edtMsg)!!
    private val bottomOutline: View = findViewById<View>(R.id.bottomOutline)!!
    private val messageArea: View = findViewById<View>(R.id.message_area)!!
    private val attachmentsButton: ImageView = findViewById<ImageView>(R.id.buttonAttachments)!!
    private val sendIcon: ImageView = findViewById<ImageView>(R.id.btnSendIcon)!!
    private val sendText: TextView = findViewById<TextView>(R.id.btnSendText)!!
    private val buttonsContainer: FrameLayout = findViewById<FrameLayout>(R.id.buttonsContainer)!!
    private val messageAreaBlock: View = findViewById<View>(R.id.message_area_block)!!
    private val closedChatPlaceholder: ViewGroup = findViewById<ViewGroup>(R.id.closed_chat_placeholder_view)!!

    private lateinit var themeController: ThemeController

    /**
     * Listeners are set up only after every view field above has been assigned.
     */
    init {
        initListeners()
    }

    private fun initListeners() {
        // Focus given to the whole bar is handed on to the edit text.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editText.requestFocus()
        }
        messageArea.setOnClickListener {
            editText.requestFocus()
        }
        editText.addTextChangedListener(object : TextWatcher {
            // Reading messageText here runs the current state's formatter on every text change.
            override fun afterTextChanged(s: Editable) {
                Logger.d(TAG,messageText)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        showDefaultState()
    }

    /**
     * Resets to the plain text layout with no attachments button, and removes the block used by
     * numeric and date input.
     */
    private fun showDefaultState() {
        messageArea.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        attachmentsButton.visibility = View.GONE

        editText.setHint(R.string.hc_input_hint)

        hideInputBlock()
    }

    /**
     * Every call starts from a common baseline: message area and outline visible, no option
     * buttons, no placeholder and no input filter. Only the branch below decides what differs, and
     * clearing filters here keeps the float filter from outliving INPUT_FLOAT.
     */
    private fun applyState(newState: InputState) {
        messageArea.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        buttonsContainer.visibility = View.GONE
        closedChatPlaceholder.visibility = View.VISIBLE
        closedChatPlaceholder.visibility = View.GONE

        editText.filters = emptyArray()

        when(newState) {
            InputState.NONE,
            InputState.INPUT_ONLY,
            InputState.INPUT_ONLY_URL -> {
                setAttachmentsVisible(false, animated = false)
                hideInputBlock()
                showKeyboard()
            }
            InputState.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisible(true, animated = false)
                hideInputBlock()
                showKeyboard()
            }
            // INVISIBLE rather than GONE keeps the message area's space while the closed-chat
            // placeholder is shown.
            InputState.CLOSED -> {
                bottomOutline.visibility = View.VISIBLE
                buttonsContainer.visibility = View.GONE
                messageArea.visibility = View.INVISIBLE
                closedChatPlaceholder.visibility = View.VISIBLE
            }
            // Numeric and date states show the focusable block, which takes focus from the edit
            // text, and they do not open the keyboard.
            InputState.INPUT_INT -> {
                setAttachmentsVisible(false, animated = false)
                showInputBlock()
            }
            InputState.INPUT_DATE -> {
                setAttachmentsVisible(false, animated = false)
                showInputBlock()
                setCurrentDate()
            }
            InputState.INPUT_FLOAT -> {
                setAttachmentsVisible(false, animated = false)
                // The pattern allows any digits before one dot and up to five after it, but at
                // most five digits with no dot: 123456.12345 passes, while 1.234567 and 123456 are
                // rejected.
                editText.filters = arrayOf(PatternInputFilter("([0-9]*[.])?[0-9]{0,5}"))
                showInputBlock()
            }
            else -> {}
        }
    }

    /**
     * Removes earlier option cards before adding new ones. Null options become an empty list, and
     * placeholder types other than COLLECTION and BOOLEAN leave the container visible but empty.
     */
    private fun showOptions(category: Message.ItemCategory) {
        messageArea.visibility = View.GONE
        closedChatPlaceholder.visibility = View.GONE
        bottomOutline.visibility = View.INVISIBLE
        buttonsContainer.visibility = View.VISIBLE

        val options = category.getOptions() ?: emptyList()
        buttonsContainer.removeAllViews()

        when(category.getPlaceholderType()) {
            Message.WorkflowReplyData.PlaceholderType.COLLECTION ->
                addOptionsView(OptionGroupView.OptionLayout.OPTION_SELECTION, options)
            Message.WorkflowReplyData.PlaceholderType.BOOLEAN ->
                addOptionsView(OptionGroupView.OptionLayout.BOOLEAN, options)
            else -> {}
        }
    }

    /**
     * The block is made clickable and focusable before requestFocus, because a view that cannot
     * take focus ignores the request.
     */
    private fun showInputBlock() {
        messageAreaBlock.visibility = View.VISIBLE
        messageAreaBlock.isClickable = true
        messageAreaBlock.isFocusable = true
        messageAreaBlock.requestFocus()
    }

    /**
     * Undoes each step of showInputBlock.
     */
    private fun hideInputBlock() {
        messageAreaBlock.visibility = View.GONE
        messageAreaBlock.isClickable = false
        messageAreaBlock.isFocusable = false
        messageAreaBlock.clearFocus()
    }

    /**
     * Prefills the current date as month, day and year separated by spaced slashes.
     */
    private fun setCurrentDate() {
        setText(DateTimeUtils.formatDate(System.currentTimeMillis(), "MM / dd / yyyy"))
    }

    /**
     * Nests card, scroll view and OptionGroupView. The 15 dp value serves as both the card's top
     * margin and the scroll padding, and elevation and radius are 7 dp. The group is styled from
     * themeController, so applyTheme must have run, and it reports clicks back through
     * onOptionSelected.
     */
    private fun addOptionsView(layout: OptionGroupView.OptionLayout, options: List<Message.WorkflowReplyItem>) {
        val dimen = ChatContextUtils.dpToPx(context, 15)
        val container = HcOptRoundCardView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, dimen, 0, 0)
            }
            cardElevation = ChatContextUtils.dpToPx(context, 7).toFloat()
            radius = ChatContextUtils.dpToPx(context, 7).toFloat()
            applyCorners()
        }

        val scrollView = ScrollView(context)
        scrollView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        scrollView.setPadding(dimen, dimen, dimen, dimen)
        container.addView(scrollView)

        OptionGroupView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
            applyTheme(themeController)
            setOptions(options, layout)
            listener = this@HcInputView
        }.also { buttonsGroup -> scrollView.addView(buttonsGroup) }

        buttonsContainer.addView(container)
    }

    /**
     * Focus is requested first because showSoftInput works on the focused view; if the service is
     * not an InputMethodManager, the as? cast yields null and no keyboard is requested.
     */
    fun showKeyboard() {
        editText.requestFocus()
        context.getSystemService(Context.INPUT_METHOD_SERVICE)
                .run { this as? InputMethodManager }
                .also { imm -> imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * Animated by default for the in-place toggles in setState; applyState passes animated = false
     * and sets visibility directly.
     */
    private fun setAttachmentsVisible(visible: Boolean, animated: Boolean = true) {
        if (animated) {
            if (visible) {
                attachmentsButton.fadeInAndGrow()
            } else {
                attachmentsButton.fadeOutAndShrink()
            }
        } else {
            attachmentsButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears the expansion listener before collapsing, then resets the views. When the state was
     * not already HIDDEN, the closing setState(HIDDEN) records it and runs hide once more, and
     * that repeated call's setState is then skipped.
     */
    fun hide() {
        setOnExpansionUpdateListener(null)
        collapse()
        showDefaultState()
        setState(InputState.HIDDEN)
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun dispatchInputKeyEvent(event: KeyEvent) {
        editText.dispatchKeyEvent(event)
    }

    fun setSendClickListener(listener: OnClickListener?) {
        getSendButton().setOnClickListener(listener)
    }

    /**
     * Returns whichever of the icon or text view applyTheme made visible. Send listeners and the
     * enabled flag therefore reach the shown button only when set after applyTheme; before it, the
     * lateinit themeController throws.
     */
    private fun getSendButton(): View {
        val messageArea = themeController.getTheme().messageArea
        val buttonType = messageArea.buttonType

        return if (buttonType == HCMessageAreaTheme.ButtonType.ICON) {
            sendIcon
        } else {
            sendText
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun setRichTextListener(listener: RichEditText.Listener) {
        editText.listener = listener
    }

    /**
     * The formatter is chosen per call from currentState, so the same text can come out
     * differently after a state change; states without a specific formatter use
     * DefaultValueFormatter.
     */
    private fun getMessageTextValue(): String {
        val formatter: TextValueFormatter = when (currentState) {
            InputState.INPUT_ONLY_URL -> UrlValueFormatter()
            InputState.INPUT_DATE -> DateValueFormatter()
            InputState.INPUT_FLOAT -> FloatValueFormatter()
            else -> DefaultValueFormatter()
        }
        return formatter.format(editText.getText())
    }

    val messageText: String
        get() = getMessageTextValue()

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    val text: CharSequence?
        get() = editText.getText()

    /**
     * Selects the whole new text so the next keystroke replaces it; a null text gives the empty
     * range 0..0.
     */
    fun setPreselectedText(text: CharSequence?) {
        setText(text)
        editText.setSelection(0, text?.length ?: 0)
    }

    fun setSendEnabled(value: Boolean) {
        getSendButton().isEnabled = value
    }

    fun appendText(text: CharSequence) {
        editText.append(text)
    }

    /**
     * Clears the editable in place; when it is null, nothing happens.
     */
    fun clearText() {
        val text = editText.text
        text?.clear()
    }

    fun setAttachmentsClickListener(listener: OnClickListener?) {
        attachmentsButton.setOnClickListener(listener)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Called by the OptionGroupView cards built in addOptionsView; ignored while no Listener is
     * set.
     */
    override fun onOptionSelected(item: Message.WorkflowReplyItem) {
        listener?.onItemClick(item)
    }

    /**
     * Must run before getSendButton, setSendClickListener, setSendEnabled or setParameters touch
     * themeController.
     */
    override fun applyTheme(themeController: ThemeController) {
        this.themeController = themeController
        val hcTheme = themeController.getTheme()
        val messageArea = hcTheme.messageArea
        val isIconButton = messageArea.buttonType == HCMessageAreaTheme.ButtonType.ICON

        // With no main color the accent falls back to the outgoing bubble color; the accent drives
        // both the icon background and the text button color.
        val accentColor = if (themeController.hasMainColor()) {
            this.themeController.getMainColor()
        } else {
            this.themeController.getColor("chatArea.outcomingBubbleColor")
        }

        val sendActiveColor = accentColor

        sendIcon.visibility = if (isIconButton) View.VISIBLE else View.GONE
        sendText.visibility = if (isIconButton) View.GONE else View.VISIBLE

        val inputAreaBackgroundColor = themeController.getColor("messageArea.backgroundColor")
        this.messageArea.setBackgroundColor(inputAreaBackgroundColor)

        val inputTextColor = themeController.getColor("messageArea.inputFieldTextColor")
        editText.setTextColor(inputTextColor)

        // Without a theme hint color, the hint uses the secondary text color for the area
        // background at 35 percent alpha.
        val hintTextColor = themeController.getColorOrNull("messageArea.inputFieldTextHintColor")
        editText.setHintTextColor(hintTextColor
                ?: TextColors.withAlpha(TextColors.getSecondaryTextColor(inputAreaBackgroundColor), 0.35f))

        val outlineColor = themeController.getColor("messageArea.outlineColor")
        bottomOutline.setBackgroundColor(outlineColor)

        attachmentsButton.setImageResource(messageArea.attachmentsIcon)

        // With a main color, the icon gets a generated background and a tint in that color's
        // primary text color; otherwise it uses the theme's selector resource.
        if (themeController.hasMainColor()) {
            sendIcon.setBackground(themeController.createButtonBackground(
                    sendActiveColor, sendActiveColor,
                    TextColors.getPrimaryTextColor(sendActiveColor), true))
            sendIcon.colorFilter = PorterDuffColorFilter(TextColors.getPrimaryTextColor(sendActiveColor), PorterDuff.Mode.SRC_IN);
        } else {
            sendIcon.setBackgroundResource(messageArea.buttonSendBackgroundSelector)
        }

        // Tints the attachments icon with the area background's primary text color at 35 percent
        // alpha.
        if (hcTheme.shouldPaintIconsAutomatically) {
            val iconsColorSource = inputAreaBackgroundColor

            val iconsColor = TextColors.withAlpha(TextColors.getPrimaryTextColor(iconsColorSource), 0.35f)
            attachmentsButton.setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN)
        }

        val buttonColor = if (themeController.hasMainColor()) {
            sendActiveColor
        } else {
            messageArea.buttonTextColor
        }

        // The disabled entry uses the same color at 20 percent alpha, which is what
        // setSendEnabled(false) shows on the text button.
        val colorStateList = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_enabled),  // enabled
                        intArrayOf(-android.R.attr.state_enabled)  // disabled
                ),
                intArrayOf(
                        buttonColor,  // enabled
                        TextColors.withAlpha(buttonColor, 0.2f)
                )
        )
        sendText.setTextColor(colorStateList)
    }

    fun setOnInputFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        editText.onFocusChangeListener = onFocusChangeListener
    }

    fun setInputEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /**
     * Expands first and swaps the message area for option cards in the callback; currentState is
     * left unchanged.
     */
    fun setParameters(parameters: Message.ItemCategory) {
        expand {
            showOptions(parameters)
        }
    }

    /**
     * Rejects any edit whose resulting full text would not match the pattern as a whole.
     */
    class PatternInputFilter(private val pattern: String) : InputFilter {

        override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit, by replacing dest's dstart..dend
            // range with the incoming slice.
            val builder = StringBuilder(dest ?: "")
            builder.replace(dstart, dend, source!!.subSequence(start, end).toString())
            val value = builder.toString()
            val matches = Regex(pattern).matches(value)
            // Returning null accepts the edit. A rejected deletion has an empty source, so it
            // returns the removed slice to put it back. For example, removing the dot from
            // 123456.1 would leave seven digits with no dot, so the dot stays. A rejected
            // insertion returns an empty string and is dropped.
            if (!matches) {
                if (source.isEmpty()) {
                    return dest!!.subSequence(dstart, dend)
                }
                return ""
            }
            return null
        }
    }

    companion object {
        private const val TAG = "InputView"
    }
}
