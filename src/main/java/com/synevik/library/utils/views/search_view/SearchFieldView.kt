/*
 * A search bar built on FrameLayout. It inflates an input card, a text field, and left, right and
 * clear icons into itself, wires their listeners, then applies XML attributes through the same
 * public setters callers use. Each text edit goes two ways. It immediately toggles the clear icon,
 * which swaps with the right icon through two shared animators. After a debounce it reports the
 * text to afterTextChangedListener. Scrolling an attached RecyclerView calls expand or collapse,
 * which move the whole view by translationY; the expanded and animating flags keep them from
 * overlapping, and collapse ends by calling onHidden.
 */
package com.synevik.library.utils.views.search_view

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.AnimatorIds
import com.synevik.library.ChatContextUtils
import com.synevik.library.DebounceTextWatcher
import com.synevik.library.FontIds
import com.synevik.library.ScrollVisibilityListener
import com.synevik.library.SearchFieldViewBinding
import com.synevik.library.StyleableIds

class SearchFieldView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the children are already inside this view when the
     * init block wires them up.
     */
    private val binding = SearchFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both animators are loaded once and reused; swapIcons sets their targets again before each
     * start.
     */
    private val showAnimator = AnimatorInflater.loadAnimator(context, AnimatorIds.iconSwapPrimary)
    private val hideAnimator = AnimatorInflater.loadAnimator(context, AnimatorIds.iconSwapSecondary)

    /**
     * Set while a slide runs, so expand or collapse called mid-animation is dropped, not queued.
     * The listener callbacks clear it on both end and cancel.
     */
    private var animating = false
    private var expanded = false

    /**
     * Stored by attachToRecyclerView and invoked only when a collapse slide completes or is
     * cancelled.
     */
    private var onHidden: (() -> Unit)? = null
    private var textValue: String? = null
    private var hintValue: String? = null

    /**
     * Last state passed to swapIcons, so the icons animate only when visibility actually changes.
     */
    private var clearButtonVisible: Boolean = false

    /**
     * 0 means left icon only, 1 right only, 2 both (see readAttributes); getIcon picks the left
     * icon only for 0.
     */
    var iconsVisibilityType = 2

    init {
        setupListeners()
        readAttributes(attrs)
    }

    /**
     * These properties come after init, so their null initialisers run after setupListeners. That
     * works because the click lambdas read them only when an event fires.
     */
    var onClearIconClick: (() -> Unit)? = null
    /**
     * The setter installs a click listener on iconLeft that forwards to the new lambda.
     */
    var onLeftIconClick: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { function ->
                binding.iconLeft.setOnClickListener {
                    function.invoke()
                }
            }
        }
    var onRightIconClick: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { function ->
                binding.iconRight.setOnClickListener {
                    function.invoke()
                }
            }
        }

    var afterTextChangedListener: ((String) -> Unit)? = null
    var onFocusChangedListener: ((Boolean) -> Unit)? = null
    var onInputClickListener: (() -> Unit)? = null

    /**
     * Only a non-null value is passed on to the text field.
     */
    var editorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            value?.let { binding.text.setOnEditorActionListener(value) }
            field = value
        }

    /**
     * Reads the live field content, so it reflects typing as well as setText.
     */
    val text: String?
        get() {
            return binding.text.text?.toString()
        }

    private fun setupListeners() {
        binding.iconClear.setOnClickListener {
            onClearIconClick?.invoke()
            clearText()
        }
        // Set before readAttributes runs, so the imeOptions and inputType XML attributes can
        // override these defaults.
        binding.text.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.text.inputType = InputType.TYPE_CLASS_TEXT
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Shows the clear icon only while the field has focus and holds non-blank text.
                setClearButtonVisible(binding.text.hasFocus() && editable.isNullOrBlank().not())
            }
        })
        // The block reads the field's current text when it runs, not the text from the edit that
        // scheduled it. Empty text (length 0) is reported, so clearing the field is passed on;
        // "ab" is not reported, "abc" is.
        binding.text.addTextChangedListener(DebounceTextWatcher(500L) {
            val text = binding.text.text.toString()
            // Texts of one or two characters are not reported
            if (text.length !in 1..2) {
                afterTextChangedListener?.invoke(text)
            }
        })

        // This uses isNullOrEmpty while the watcher uses isNullOrBlank, so spaces-only text shows
        // the clear icon on focus gain but hides it on the next edit.
        binding.text.setOnFocusChangeListener { _, hasFocus ->
            setClearButtonVisible(hasFocus && binding.text.text.isNullOrEmpty().not())
            onFocusChangedListener?.invoke(hasFocus)
        }

        binding.input.setOnClickListener{
            onInputClickListener?.invoke()
        }
    }

    /**
     * true leads to expand, false to collapse; both ignore calls that would not change state.
     */
    fun onScrollVisibilityChanged(isVisible: Boolean) {
        if (isVisible) expand() else collapse()
    }

    /**
     * Focus usually sits in the child text field, so it is cleared there too.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.text.clearFocus()
    }

    /**
     * Margins are adjusted here because layoutParams from the parent exist only once the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adjustMargins()
    }

    /**
     * Animates translationY from 0 to minus (height plus vertical margins) and marks the view
     * expanded when the slide ends or is cancelled.
     */
    fun expand() {
        if (expanded || animating) return
        animating = true
        slideUp(this) {
            expanded = true
            animating = false
        }
    }

    /**
     * Animates back from that offset to 0, then calls onHidden.
     */
    fun collapse() {
        if (!expanded || animating) return
        animating = true
        slideDown(this) {
            expanded = false
            animating = false
            onHidden?.invoke()
        }
    }

    fun setInputBackgroundColor(@ColorInt color: Int) {
        binding.input.setCardBackgroundColor(color)
    }

    fun setHint(hint: String?) {
        hintValue = hint
        binding.text.hint = hint
    }

    fun setHint(@StringRes hint: Int) {
        setHint(context.getString(hint))
    }

    fun setHintColor(@ColorInt color: Int) {
        binding.text.setHintTextColor(color)
    }

    /**
     * The side depends on iconsVisibilityType at call time; the resource id -1 hides the chosen
     * icon.
     */
    fun setIcon(@DrawableRes icon: Int) {
        val imageView = getIcon()
        imageView.setImageResource(icon)
        imageView.visibility = if (icon == -1) View.GONE else View.VISIBLE
    }

    fun setIconLeft(@DrawableRes icon: Int) {
        binding.iconLeft.apply {
            setImageResource(icon)
            visibility = if (icon == -1) View.GONE else View.VISIBLE
        }
    }

    fun setIconRight(@DrawableRes icon: Int) {
        binding.iconRight.apply {
            setImageResource(icon)
            visibility = if (icon == -1) View.GONE else View.VISIBLE
        }
    }

    /**
     * SRC_IN keeps each icon's alpha shape and replaces its colours with the tint.
     */
    fun setIconTint(@ColorInt tint: Int) {
        binding.iconLeft.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        binding.iconRight.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        binding.iconClear.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconClearTint(@ColorInt tint: Int) {
        binding.iconClear.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconLeftTint(@ColorInt tint: Int) {
        binding.iconLeft.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconRightTint(@ColorInt tint: Int) {
        binding.iconRight.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    /**
     * setText fires both text watchers, so the clear icon and the debounced listener react as they
     * do to typing.
     */
    fun setText(text: String?) {
        textValue = text
        binding.text.setText(text)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.text.setTextColor(textColor)
    }

    /**
     * Replaces any earlier onHidden, but every call adds another scroll listener. 50 dp is
     * converted to pixels as the offset for ScrollVisibilityListener.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView, onHidden: (() -> Unit)? = null) {
        this.onHidden = onHidden
        val offset = ChatContextUtils.dpToPixels(context, 50f)
        recyclerView.addOnScrollListener(ScrollVisibilityListener(offset) {
            onScrollVisibilityChanged(it)
        })
    }

    private fun getIcon(): ImageView =
        if (iconsVisibilityType == 0) {
            binding.iconLeft
        } else {
            binding.iconRight
        }

    /**
     * Subtracts the input card's margins from this view's own margins and clamps at 0. For
     * example, own start 16 and child start 8 give 8; own 4 and child 8 give 0. The parent's
     * params must be MarginLayoutParams or the cast throws.
     */
    private fun adjustMargins() {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        val childLayoutParams = binding.input.layoutParams as FrameLayout.LayoutParams
        val left = (layoutParams.marginStart - childLayoutParams.marginStart).coerceAtLeast(0)
        val right = (layoutParams.marginEnd - childLayoutParams.marginEnd).coerceAtLeast(0)
        val top = (layoutParams.topMargin - childLayoutParams.topMargin).coerceAtLeast(0)
        val bottom = (layoutParams.bottomMargin - childLayoutParams.bottomMargin).coerceAtLeast(0)
        layoutParams.setMargins(left, top, right, bottom)
    }

    /**
     * Clearing fires afterTextChanged, which hides the clear icon, and the debounced watcher then
     * reports "".
     */
    fun clearText() {
        binding.text.text?.clear()
    }

    private fun slideDown(
        view: View,
        animationDuration: Long = DEFAULT_TRANSITION_TIME,
        completeCallback: ((Boolean) -> Unit)? = null
    ) {
        // For height 56, topMargin 8 and bottomMargin 0 the offset is -64, and the view moves from
        // -64 back to 0.
        var animatedValue = -view.height * 1f
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            animatedValue -= it.topMargin
            animatedValue -= it.bottomMargin
        }

        val animator = ObjectAnimator.ofFloat(view, "translationY", animatedValue, 0f)
        animator.duration = animationDuration
        animator.addListener(SlideInListener(completeCallback))
        animator.start()
    }

    private fun slideUp(
        view: View,
        animationDuration: Long = DEFAULT_TRANSITION_TIME,
        completeCallback: ((Boolean) -> Unit)? = null
    ) {
        // Same offset as slideDown, animated the other way: from 0 to -64 for the same numbers.
        var animatedValue = -view.height * 1f
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            animatedValue -= it.topMargin
            animatedValue -= it.bottomMargin
        }
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, animatedValue)
        animator.duration = animationDuration
        animator.addListener(SlideOutListener(completeCallback))
        animator.start()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Only attributes actually set are visited, through indexCount and getIndex; unset ones
        // keep the defaults from setupListeners.
        val array = context?.obtainStyledAttributes(attrs, StyleableIds.SearchFieldView) ?: return
        for (index in 0 until array.indexCount) {
            val attribute = array.getIndex(index)
            when {
                attribute == StyleableIds.SearchFieldView_hint -> setHint(array.getString(attribute))
                // -1 is the fallback when no resource is given, and the setters treat it as "hide
                // the icon".
                attribute == StyleableIds.SearchFieldView_icon -> setIcon(array.getResourceId(attribute, -1))
                attribute == StyleableIds.SearchFieldView_iconLeft -> setIconLeft(array.getResourceId(attribute, -1))
                attribute == StyleableIds.SearchFieldView_iconRight -> setIconRight(array.getResourceId(attribute, -1))
                attribute == StyleableIds.SearchFieldView_text -> setText(array.getString(attribute))
                attribute == StyleableIds.SearchFieldView_imeOptions -> binding.text.imeOptions =
                    array.getInt(attribute, EditorInfo.IME_ACTION_SEARCH)
                // Read as a colour resource id and resolved through ResourcesCompat; when no
                // resource id is given it falls back to android darker_gray.
                attribute == StyleableIds.SearchFieldView_iconTint -> {
                    val res =
                        array.getResourceId(attribute, android.R.color.darker_gray)
                    val tint =
                        ResourcesCompat.getColor(context.resources, res, null)
                    setIconTint(tint)
                }
                attribute == StyleableIds.SearchFieldView_textColor -> setTextColor(array.getColor(attribute, Color.GRAY))
                attribute == StyleableIds.SearchFieldView_hintColor -> setHintColor(array.getColor(attribute, Color.GRAY))
                // This also changes which side setIcon targets, so whether the icon attribute is
                // handled before or after this one decides where that icon lands and whether its
                // visibility survives.
                attribute == StyleableIds.SearchFieldView_iconsVisibility -> {
                    iconsVisibilityType = array.getInt(attribute, 2)
                    binding.iconRight.visibility = if (iconsVisibilityType == 1 || iconsVisibilityType == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.iconLeft.visibility =  if (iconsVisibilityType == 0 || iconsVisibilityType == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                attribute == StyleableIds.SearchFieldView_maxLines -> binding.text.maxLines = array.getInt(attribute, 1)
                // Overrides the TYPE_CLASS_TEXT set in setupListeners; a value of 0 is used when
                // the attribute can't be read.
                attribute == StyleableIds.SearchFieldView_inputType -> binding.text.inputType = array.getInt(attribute, 0)
                attribute == StyleableIds.SearchFieldView_maxLength -> {
                    // A negative value leaves the filters alone; otherwise the filter array is
                    // replaced by a single length filter.
                    val maxLengthValue = array.getInt(attribute, -1)
                    if (maxLengthValue >= 0) {
                        binding.text.filters = arrayOf(InputFilter.LengthFilter(maxLengthValue))
                    }
                }
                attribute == StyleableIds.SearchFieldView_fontStyle -> {
                    // Only the value 1 loads the custom font; any other value keeps the current
                    // typeface.
                    val style = array.getInt(attribute, 0)
                    if (style == 1) {
                        binding.text.typeface = ResourcesCompat.getFont(context, FontIds.searchFieldFont)
                    }
                }
            }
        }
        // The TypedArray is recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * true makes icon1 (clear) show and icon2 (right) hide; false does the reverse, using the same
     * two animators.
     */
    private fun swapIcons(clearTextVisible: Boolean, icon1: View, icon2: View) {
        if (clearTextVisible) {
            showAnimator.setTarget(icon1)
            hideAnimator.setTarget(icon2)
            showAnimator.start()
            hideAnimator.start()
        } else {
            showAnimator.setTarget(icon2)
            hideAnimator.setTarget(icon1)
            showAnimator.start()
            hideAnimator.start()
        }
    }

    private fun setClearButtonVisible(isVisible: Boolean) {
        // Acts only on a change of state. For password input the flag stays as it was, so later
        // calls check again.
        if (clearButtonVisible != isVisible) {
            // Password inputs never swap in the clear button
            if (!(binding.text.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))) {
                clearButtonVisible = isVisible
                swapIcons(isVisible, binding.iconClear, binding.iconRight)
            }
        }
    }

    companion object {
        /**
         * Duration in milliseconds for both slideUp and slideDown.
         */
        private const val DEFAULT_TRANSITION_TIME = 175L
    }
}
