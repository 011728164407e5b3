/*
 * A Toast whose view is a ConnectedDmsItemBinding layout. applyTheme tints the text and the
 * background, and both setText overloads write into that layout's textView.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

class CustomToast(context: Context) : Toast(context) {

    private val binding = ConnectedDmsItemBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        view = binding.root
    }

    fun applyTheme(theme: ToastColors) {
        with(binding) {
            val backgroundColor = theme.backgroundColor ?: Color.WHITE
            // An unset text color is derived from the background, so ToastColors() gives a white
            // background with getSecondaryTextColor(Color.WHITE) as the text color.
            val textColor = theme.textColor ?: backgroundColor.getSecondaryTextColor()
            textView.apply {
                typeface = ResourcesCompat.getFont(context, FontIds.toastFont)
                setTextColor(textColor)
            }
            // A container with no background drawable gets no tint. SRC_IN recolors the drawable
            // to backgroundColor and keeps its alpha shape.
            frameContainer.background?.apply {
                colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    class ToastColors(@ColorInt val backgroundColor: Int? = null, @ColorInt val textColor: Int? = null)

    override fun setText(resId: Int) = binding.textView.setText(resId)

    override fun setText(s: CharSequence?) {
        binding.textView.text = s
    }
}
