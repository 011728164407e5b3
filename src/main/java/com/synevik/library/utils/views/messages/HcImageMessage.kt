/*
 * Shows one message image, loaded from an attachment when one is given or else from a link taken
 * out of the given text, and hides itself when neither exists. Setup runs once from the
 * constructor. Taps go to the listener with the same link the image was loaded from, and long
 * presses go to its long-click callback.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.Attachment
import com.synevik.library.AvatarImageLoader
import com.synevik.library.ImageMessageBinding
import com.synevik.library.ThemeController
import com.synevik.library.setGoneImmediately

internal class HcImageMessage(
    context: Context,
    private val imageUrl: String?,
    private val attachment: Attachment?,
    private val listener: HcMessageView.TextListener?
) : FrameLayout(context), ThemeController.ThemeListener {

    private val binding = ImageMessageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupViews()
    }

    private fun setupViews() {
        // Extract the first image link from the text, falling back to the raw text
        val parsedLink = imageUrl?.let {
            try {
                val imgLinkPattern =
                    "(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?".toRegex()
                val match = imgLinkPattern.find(it)
                match?.groups?.get(1)?.value ?: it
            } catch (e: Exception) {
                it
            }
        }

        when {
            // The attachment wins over any link, so a message with both loads only the attachment.
            attachment != null -> AvatarImageLoader.loadImageInto(binding.hcImage, attachment)
            parsedLink != null -> AvatarImageLoader.loadUrlInto(binding.hcImage, parsedLink)
            else -> {
                binding.hcImage.setImageBitmap(null)
                binding.hcImage.setGoneImmediately()
            }
        }

        // The click passes the parsed link, the same link the image itself loads from.
        setOnClickListener { handleClick(parsedLink, it) }
        setOnLongClickListener { handleLongClick(it) }
    }

    override fun applyTheme(themeController: ThemeController) { }

    private fun handleClick(parsedLink: String?, view: View) {
        listener?.onTagClick(parsedLink, attachment)
    }

    private fun handleLongClick(view: View): Boolean {
        listener?.onCodeLongClick()
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
