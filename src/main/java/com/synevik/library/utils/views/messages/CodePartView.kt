/*
 * Shows a block of code text in one text view, with an optional typeface, and reports long presses
 * through an optional TextListener. The background and code color come from the ThemeController
 * for the side chosen by author.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.CodePartBinding
import com.synevik.library.ThemeController

class CodePartView(context: Context,
                   private val typeface: Typeface?,
                   private val textListener: HcMessageView.TextListener?) :
        FrameLayout(context), ThemeController.ThemeListener {

    var author = false
    private val binding: CodePartBinding

    init {
        binding = CodePartBinding.inflate(LayoutInflater.from(context), this)
        setupViews()
    }

    private fun setupViews() {
        binding.tvMessage.apply {
            if (typeface != null) {
                this.typeface = this@CodePartView.typeface
            }
            setOnLongClickListener(this@CodePartView::onLongClick)
        }
    }

    /**
     * Returns true so the long press counts as handled even when no listener is set, which stops
     * further long-press handling.
     */
    private fun onLongClick(view: View): Boolean {
        textListener?.onCodeLongClick()
        return true
    }

    override fun applyTheme(themeController: ThemeController) {
        with(binding.tvMessage) {
            background = themeController.getCodeBackground(author)
            setTextColor(themeController.getMessageTheme(author).codeColor)
        }
    }

    fun setCode(code: String) {
        with(binding.tvMessage) {
            text = code
        }
    }
}
