/*
 * Shows a title, a message and up to two buttons, hiding each part whose text is null. A button
 * click runs that button's optional callback and then cancels the dialog.
 */
package com.synevik.library

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

internal class ConfirmationDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
) : Dialog(context) {

    /**
     * This block runs before the binding initializer below, because the window feature has to be
     * requested before any content is set.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private val binding = DialogConfirmationBinding.inflate(layoutInflater).apply {
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the back key cancel the dialog.
        setCancelable(true)
    }

    /**
     * This block is placed after the binding, so displayData finds the views already inflated.
     */
    init {
        displayData()
    }

    private fun displayData() {
        with(binding) {
            if (this@ConfirmationDialog.title == null) {
                title.visibility = View.GONE
            } else {
                title.text = this@ConfirmationDialog.title
            }

            if (this@ConfirmationDialog.message == null) {
                message.visibility = View.GONE
            } else {
                message.text = this@ConfirmationDialog.message
            }

            positive.apply {
                // With null text the button gets no listener and is hidden, so only buttons that
                // have text can be clicked.
                positiveText?.let { text ->
                    setOnClickListener(::onPositiveClick)
                    this.text = text
                } ?: setVisibility(View.GONE)
            }

            negative.apply {
                negativeText?.let { text ->
                    setOnClickListener(::onNegativeClick)
                    this.text = text
                } ?: setVisibility(View.GONE)
            }
        }
    }

    /**
     * The callback runs before cancel, so it executes while the dialog is still showing.
     */
    private fun onPositiveClick(view: View) {
        onPositive?.invoke()
        cancel()
    }

    private fun onNegativeClick(view: View) {
        onNegative?.invoke()
        cancel()
    }
}
