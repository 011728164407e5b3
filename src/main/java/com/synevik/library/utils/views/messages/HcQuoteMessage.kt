/*
 * Wraps a message view beside a quote indicator bar inside a layout inflated from XML. Callers set
 * the public fields, then call applyTheme and setParts. Those calls read the fields only when they
 * run, so later changes to the fields need another call.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.EmbedItem
import com.synevik.library.R
import com.synevik.library.ThemeController

internal class HcQuoteMessage(
    context: Context,
    set: AttributeSet? = null
) : ConstraintLayout(context, set), ThemeController.ThemeListener {

    private val quoteIndicator: ImageView
    private val text: HcMessageView

    var typeface: Typeface? = null
    var author = false
    var textListener: HcMessageView.TextListener? = null
    @Px
    var maxWidthParent: Int = 0
    var maxWidthPercent: Float = 2f / 3

    init {
        View.inflate(context, R.layout.hc_quote_message, this)
        quoteIndicator = findViewById<ImageView>(R.id.quote_indicator)!!
        text = findViewById<HcMessageView>(R.id.text)!!

        setupViews()
    }

    /**
     * Subtracts the indicator's width and its margin from the parent limit, e.g. 600 - 8 - 16 =
     * 576 px. Before layout the indicator width is 0, so only the margin is taken off.
     */
    private fun calculateMaxWidth(): Int {
        return maxWidthParent - quoteIndicator.width -
                context.resources.getDimensionPixelSize(R.dimen.hc_quote_indicator_margin)
    }

    private fun setupViews() {}

    override fun applyTheme(themeController: ThemeController) {
        text.apply {
            author = this@HcQuoteMessage.author
            applyTheme(themeController)
        }
        quoteIndicator.apply {
            // The indicator drawable is picked by the author flag at theming time.
            setImageDrawable(themeController.getIndicatorDrawable(author))
        }
    }

    fun setParts(parts: List<EmbedItem>) {
        text.apply {
            textListener = this@HcQuoteMessage.textListener
            typeface = this@HcQuoteMessage.typeface
            setMaxWidth(calculateMaxWidth())
            maxWidthPercent = 0.7f
            setParts(parts)
        }
    }
}
