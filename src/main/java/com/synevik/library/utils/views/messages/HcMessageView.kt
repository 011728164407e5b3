/*
 * Lays out one chat message as a vertical stack of part views, one for each EmbedItem given to
 * setParts, with transparent 12 dp gaps between parts and equal padding on all sides. Each part
 * type has its own add method, which copies author, typeface, listener and, once known, the
 * ThemeController into the new view before adding it. Part views report back through
 * innerListener, which either removes a part here or forwards the event to the outside
 * TextListener. onMeasure caps the width at a fraction of maxWidth, or of the screen width when
 * none is set. Call applyTheme before setParts, because parts read the theme and colors when they
 * are created.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import com.synevik.library.Attachment
import com.synevik.library.ChatContextUtils
import com.synevik.library.DimenResources
import com.synevik.library.HcLocationMessage
import com.synevik.library.LinkPreview
import com.synevik.library.Message.ArticleSource
import com.synevik.library.Message.AttachmentItem
import com.synevik.library.EmbedItem
import com.synevik.library.ShapeDrawableBuilder
import com.synevik.library.Styleables
import com.synevik.library.TextFormatter
import com.synevik.library.Theme as TextTheme
import com.synevik.library.ThemeController
import kotlin.math.roundToInt

class HcMessageView(
        context: Context?,
        attrs: AttributeSet?
) : LinearLayout(context, attrs), ThemeController.ThemeListener {

    /**
     * Pixel sizes used for text parts; emojiSize applies when a text holds only emoji.
     */
    private var textSize = 0f
    private var emojiSize = 0f
    private var defaultTextSize = 0
    private var defaultEmojiSize = 0

    /**
     * Each text part sets this as it is parsed, so after setParts it reflects the last text part.
     */
    var isOnlyEmoji = false
    /**
     * Width cap in pixels; zero or less means the screen width is used. Setting it requests a new
     * layout, so the cap applies on the next measure.
     */
    var maxWidth = 0
        @JvmName("setMaxWidth") set(@Px value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Fraction of the capped width that the view may take; the default keeps it to about two
     * thirds.
     */
    var maxWidthPercent = DFLT_MAX_WIDTH_PERCENT
        @JvmName("setMaxWidthPercent") set(percent) {
            field = percent
            requestLayout()
            invalidate()
        }

    var typeface: Typeface? = null
        set(value) {
            field = value
        }

    var author = false
    /**
     * Only applyTheme sets this; every add method checks isInitialized, so parts added before any
     * theme skip theming.
     */
    private lateinit var themeController: ThemeController
    var textListener: TextListener? = null
    /**
     * Copy of the last list passed to setParts, rebuilt on each call.
     */
    private val parts = ArrayList<EmbedItem>()

    // Falls back to the screen width when no explicit maximum is set.
    private fun computeMaxWidth(@Px originalMaxWidth: Int): Int {
        var maxWidth = originalMaxWidth
        if (maxWidth <= 0) {
            val point = Point()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(point)
            maxWidth = point.x
        }
        // Example: maxWidth 0 on a 1080 px wide screen gives 1080 * 0.6667, which rounds to 720.
        return (maxWidth * maxWidthPercent).roundToInt()
    }

    private val innerListener: InnerListener = object : InnerListener {
        override fun removePart(view: View) {
            // A part is removed only while another part remains, so the message never loses its
            // last view; for the last part the outside listener is told instead.
            if (childCount > 1) {
                removeView(view)
            } else {
                textListener?.onEmptyPartRemoved()
            }
        }

        override fun onFileClick(item: AttachmentItem?) {
            if (item != null) {
                textListener?.onFileClick(item)
            }
        }

        override fun onArticleClick(article: ArticleSource?) {
            if (article != null) {
                textListener?.onArticleClick(article)
            }
        }

        override fun requestArticle(position: Int, partView: ArticlePartView) {
            // The article id is passed on as the position, and the part's own setArticle is the
            // consumer, so the answer fills that same part view.
            textListener?.onArticleRequest(position, partView::setArticle)
        }
    }

    /**
     * Used with SHOW_DIVIDER_MIDDLE, this transparent square adds spacing between parts only, not
     * above the first part or below the last.
     */
    private fun createDividerDrawable(): Drawable {
        return ShapeDrawableBuilder()
                .size(ChatContextUtils.dpToPx(context, 12))
                .rectangle()
                .solidColor(Color.TRANSPARENT)
                .build()
    }

    private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        // Without a context nothing is set and both sizes stay zero; without attrs the dimension
        // defaults are kept.
        context ?: return
        defaultTextSize = resources.getDimensionPixelSize(DimenResources.messageTextSize)
        defaultEmojiSize = resources.getDimensionPixelSize(DimenResources.messageEmojiSize)
        // textSize and emojiSize start from the defaults; styled attributes may override them.
        textSize = defaultTextSize.toFloat()
        emojiSize = defaultEmojiSize.toFloat()
        attrs ?: return
        context.theme
                .obtainStyledAttributes(attrs, Styleables.HcMessageView_Layout, 0, 0)
                .let {
                    // The TypedArray is recycled in finally, so it is returned even if reading an
                    // attribute throws.
                    try {
                        applyStyledAttributes(it)
                    } finally {
                        it.recycle()
                    }
                }
    }

    private fun applyStyledAttributes(attrs: TypedArray) {
        with(attrs) {
            textSize = getDimensionPixelSize(Styleables.HcMessageView_Layout_cmv_textSize, defaultTextSize).toFloat()
            emojiSize = getDimensionPixelSize(Styleables.HcMessageView_Layout_cmv_textEmojiSize, defaultEmojiSize).toFloat()
            // The typeface is set only when the attribute names a font resource; otherwise it
            // stays as it was.
            val typefaceRes = getResourceId(Styleables.HcMessageView_Layout_cmv_typeface, Resources.ID_NULL)
            if (typefaceRes != Resources.ID_NULL) {
                typeface = ResourcesCompat.getFont(context, typefaceRes)
            }
        }
    }

    // Hook invoked after a part view has been added.
    private fun onPartAdded(view: View) = Unit

    private fun addArticlePart(chunk: EmbedItem.ArticleContent) {
        // author is copied before applyTheme runs in the also block, because the part picks its
        // colors by it.
        ArticlePartView(context, innerListener).apply {
            author = this@HcMessageView.author
            setArticle(chunk.article)
        }.also {
            if (this::themeController.isInitialized) {
                it.applyTheme(themeController)
            }
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addRichTextPart(chunk: EmbedItem.ListContent) {
        HcQuoteMessage(context).apply {
            author = this@HcMessageView.author
            typeface = this@HcMessageView.typeface
            textListener = this@HcMessageView.textListener
            // Passes the raw maxWidth and the percent rather than the computed pixel cap.
            maxWidthParent = this@HcMessageView.maxWidth
            maxWidthPercent = this@HcMessageView.maxWidthPercent
            if (this@HcMessageView::themeController.isInitialized) {
                applyTheme(themeController)
            }
            author = this@HcMessageView.author
            // A null item list is treated as empty.
            setParts(chunk.items.orEmpty())
        }.also {
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addCodePart(chunk: EmbedItem.CaptionContent) {
        CodePartView(context, typeface, textListener).apply {
            author = this@HcMessageView.author
            if (this@HcMessageView::themeController.isInitialized) {
                applyTheme(themeController)
            }
            setCode(chunk.caption)
        }.also {
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addFilePart(chunk: EmbedItem.FileContent) {
        FilePartView(context, innerListener).apply {
            author = this@HcMessageView.author
            // setFile runs before theming here; it also creates the part's loading delegate and
            // gives it the URL.
            setFile(chunk.file)
            if (this@HcMessageView::themeController.isInitialized) {
                applyTheme(themeController)
            }
        }.also {
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addMentionPart(chunk: EmbedItem.ButtonContent) {
        val link = chunk.title
        val attachment = chunk.button
        // A chunk with neither a title nor a button adds no view.
        if (link == null && attachment == null) {
            return
        }
        HcImageMessage(context, link, attachment, textListener).also {
            if (this::themeController.isInitialized) {
                it.applyTheme(themeController)
            }
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addLocationPart(chunk: EmbedItem.LocationContent) {
        HcLocationMessage(context).apply {
            author = this@HcMessageView.author
            if (this@HcMessageView::themeController.isInitialized) {
                applyTheme(themeController)
            }
            setLocation(chunk.location)
        }.also {
            addView(it)
            onPartAdded(it)
        }
    }

    private fun addLinkifiedTextPart(chunk: EmbedItem.TextContent) {
        // The colors are copied from the color fields as they are now, so applyTheme must run
        // before setParts for them to apply; the stroke width is fixed at 2.5.
        val builder = TextTheme.Builder()
        builder.setPrimaryColor(linkColor)
        builder.setSecondaryColor(codeColor)
        builder.setTertiaryColor(codeBgColor)
        builder.setAccentColor(quoteBlockColor)
        builder.setTextColor(colorText)
        builder.setStrokeWidth(2.5f)
        val theme = builder.build()
        // The view is added first; then its text is parsed and rendered into textView, and then
        // the size is chosen.
        HcTextMessage(context, typeface, theme, textListener).also {
            addView(it)
            onPartAdded(it)
        }.run {
            TextFormatter(this@HcMessageView.context, theme, chunk.text, object : TextFormatter.LinkListener {
                override fun onLinkClick(link: String) {
                    this@HcMessageView.textListener?.onLinkClick(link)
                }

                override fun onPhoneClick(phone: String) {
                    this@HcMessageView.textListener?.onPhoneClick(phone)
                }

                override fun onEmailClick(email: String) {
                    this@HcMessageView.textListener?.onEmailClick(email)
                }
            }).run {
                parse()
                this@HcMessageView.isOnlyEmoji = containsOnlyEmoji()
                renderer().also {
                    it.render(textView, result())
                }
            }
            // The sizes are already pixels, so COMPLEX_UNIT_PX keeps them from being scaled again.
            textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (this@HcMessageView.isOnlyEmoji) this@HcMessageView.emojiSize else this@HcMessageView.textSize
            )
        }
    }

    private fun addStyledTextPart(chunk: EmbedItem.LinkContent) {
        // Uses the textSize and typeface as they are when the part is created.
        HcVideoMessage(context, chunk.url, textSize, typeface, textListener).also {
            if (this::themeController.isInitialized) {
                it.applyTheme(themeController)
            }
            addView(it)
            onPartAdded(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This only narrows the width. For example, a 1000 px spec with a 720 px cap becomes 720
        // px in the same mode, while a 600 px spec passes unchanged.
        val maxWidth = computeMaxWidth(this.maxWidth)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
                if (maxWidth > 0 && size > maxWidth) {
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
                } else {
                    widthMeasureSpec
                },
                heightMeasureSpec
        )
    }

    override fun applyTheme(themeController: ThemeController) {
        // The quote color fills both quoteBlockColor and reservedColor; the code background is the
        // chat area's outgoing or incoming markdown code color, chosen by author.
        setTheme(themeController.getMessageTheme(author).let { Theme(it.textColor, it.linkColor, it.codeColor, themeController.theme.chatArea.run { if (author) outcomingMarkdownCodeBackgroundColor else incomingMarkdownCodeBackgroundColor }, it.quoteColor, it.quoteColor) })
        // Stored after the colors, so parts added later by setParts get the same controller.
        this.themeController = themeController
    }

    /**
     * These colors feed each new text part; setTheme sets them, and they stay black until then.
     */
    @ColorInt
    var colorText = Color.BLACK

    @ColorInt
    var linkColor = Color.BLACK

    @ColorInt
    var codeColor = Color.BLACK

    @ColorInt
    var codeBgColor = Color.BLACK

    @ColorInt
    var quoteBlockColor = Color.BLACK

    fun setParts(chunks: List<EmbedItem>?) {
        // Old parts and views are dropped before new ones are built, so each call replaces the
        // whole message; null or empty leaves it with no parts.
        parts.clear()
        if (chunks != null) {
            parts.addAll(chunks)
        }
        removeAllViews()
        if (chunks.isNullOrEmpty()) {
            return
        }
        for (i in chunks) {
            // Parts are added in list order; item types not listed here are skipped and get no
            // view.
            when (i) {
                is EmbedItem.ArticleContent -> addArticlePart(i)
                is EmbedItem.FileContent -> addFilePart(i)
                is EmbedItem.LocationContent -> addLocationPart(i)
                is EmbedItem.ButtonContent -> addMentionPart(i)
                is EmbedItem.LinkContent -> addStyledTextPart(i)
                is EmbedItem.TextContent -> addLinkifiedTextPart(i)
                is EmbedItem.ListContent -> addRichTextPart(i)
                is EmbedItem.CaptionContent -> addCodePart(i)
                else -> Unit
            }
        }
    }

    /**
     * Appends one unparsed text part after any existing parts without clearing them, using the
     * current colors and typeface; the text size is not set here.
     */
    fun setText(text: CharSequence) {
        val builder = TextTheme.Builder()
        builder.setPrimaryColor(linkColor)
        builder.setSecondaryColor(codeColor)
        builder.setTertiaryColor(codeBgColor)
        builder.setAccentColor(quoteBlockColor)
        builder.setTextColor(colorText)
        builder.setStrokeWidth(2.5f)
        val theme = builder.build()
        HcTextMessage(context, typeface, theme, textListener).also {
            it.textView.text = text
            addView(it)
        }
    }

    /**
     * Only stores the colors; views already built keep the colors they were given.
     */
    fun setTheme(theme: Theme) {
        colorText = theme.colorText
        linkColor = theme.linkColor
        codeColor = theme.codeColor
        codeBgColor = theme.codeBgColor
        quoteBlockColor = theme.quoteBlockColor
    }

    /**
     * Path from part views back to this view; innerListener implements it.
     */
    interface InnerListener {
        fun removePart(view: View)
        fun onFileClick(item: AttachmentItem?)
        fun onArticleClick(article: ArticleSource?)
        fun requestArticle(position: Int, partView: ArticlePartView)
    }

    /**
     * Callbacks to the owner of the message for taps and data requests; it is handed to parts when
     * they are created, so set it before setParts.
     */
    interface TextListener {
        fun onEmailClick(email: String)
        fun onPhoneClick(phone: String)
        fun onLinkClick(link: String)
        fun onTagClick(tag: String?, attachment: Attachment?)
        fun onDataClick(data: LinkPreview?)
        fun onQuoteRequest(uri: String?, consumer: (LinkPreview?) -> Unit)
        fun onEmptyPartRemoved()
        fun onFileClick(item: AttachmentItem)
        fun onCodeLongClick()
        fun onArticleClick(article: ArticleSource)
        fun onArticleRequest(position: Int, consumer: (ArticleSource) -> Unit)
    }

    /**
     * The color set that setTheme takes; applyTheme fills it from the ThemeController.
     */
    class Theme(@ColorInt val colorText: Int,
                @ColorInt val linkColor: Int,
                @ColorInt val codeColor: Int,
                @ColorInt val codeBgColor: Int,
                @ColorInt val quoteBlockColor: Int,
                @ColorInt val reservedColor: Int)

    companion object {

        private const val DFLT_MAX_WIDTH_PERCENT = .66666666666f
    }

    /**
     * This block runs after all property initializers, so applyAttributes sees the default field
     * values and those initializers cannot overwrite what it sets.
     */
    init {
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE
        setPadding(
                resources.getDimensionPixelSize(DimenResources.messagePadding),
                resources.getDimensionPixelSize(DimenResources.messagePadding),
                resources.getDimensionPixelSize(DimenResources.messagePadding),
                resources.getDimensionPixelSize(DimenResources.messagePadding)
        )
        applyAttributes(context, attrs)
    }
}
