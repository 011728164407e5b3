/*
 * Shows a video link as a preview thumbnail with a caption, or as a "404" placeholder image when
 * no usable preview exists. The preview is requested from the listener during setup. Its callback
 * stores the result, which a later tap hands back to the listener, and draws either the thumbnail
 * or the placeholder. Text size and typeface are applied to the caption at setup.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.AvatarImageLoader
import com.synevik.library.ChatContextUtils
import com.synevik.library.DimensionUtils
import com.synevik.library.LinkPreview
import com.synevik.library.R
import com.synevik.library.ThemeColors
import com.synevik.library.ThemeController
import com.synevik.library.VideoMessageBinding
import com.synevik.library.fadeIn

internal class HcVideoMessage(
    context: Context,
    private val videoUrl: String,
    private val textSize: Float,
    private val typeface: Typeface?,
    private val listener: HcMessageView.TextListener?
) : FrameLayout(context), ThemeController.ThemeListener {

    private val binding = VideoMessageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays null until the preview callback delivers a result, so a tap before then sends null to
     * onDataClick.
     */
    var videoPreviewModel: LinkPreview? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        // A null preview returns early, leaving the stored preview and the image untouched.
        listener?.onQuoteRequest(videoUrl) { it ?: return@onQuoteRequest
            videoPreviewModel = it
            bindPreview(
                it.thumbnail,
                it.hostingName,
                it.linkToPlay,
                hasVideo = it.linkToPlay == context.getString(R.string.hc_video_unavailable)
            )
        }

        binding.hcText.apply {
            // A size of 0 keeps the layout's size; any other value is taken in pixels.
            if (this@HcVideoMessage.textSize != 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HcVideoMessage.textSize)
            if (this@HcVideoMessage.typeface != null) setTypeface(this@HcVideoMessage.typeface)
        }

        setOnClickListener { handleClick(it) }
        setOnLongClickListener { handleLongClick(it) }
    }

    override fun applyTheme(themeController: ThemeController) {}

    private fun handleClick(view: View) {
        listener?.onDataClick(videoPreviewModel)
    }

    private fun handleLongClick(view: View): Boolean {
        listener?.onCodeLongClick()
        return true
    }

    // Shows a "404" placeholder when there is no usable preview
    private fun bindPreview(
        previewLogo: String?,
        previewDomain: String?,
        previewUrl: String,
        hasVideo: Boolean
    ) = if (hasVideo || previewLogo == null) {
        // This branch runs when hasVideo is true, meaning linkToPlay equals the
        // hc_video_unavailable string, or when the thumbnail is null; the caption is left as it
        // was.
        val textColor = ChatContextUtils.getColorCompat(context, android.R.color.black)
        val textSize = DimensionUtils.getDimenPixelSize(context, R.dimen.hc_placeholder_text_size)
        val resolutionSize = DimensionUtils.getDimenPixelSize(context, R.dimen.hc_placeholder_size)
        val binaryBitmap = AvatarImageLoader.createTextBitmap(
            "404",
            ThemeColors.COLOR_8E8E93,
            textColor,
            textSize,
            resolutionSize,
            0f
        )
        binding.hcImage.setImageBitmap(binaryBitmap)
    } else {
        binding.hcText.apply {
            text = previewUrl
            // Fades in only when not already visible, so a repeat callback does not restart the
            // animation.
            if (visibility != View.VISIBLE) fadeIn(duration = 200)
        }
        AvatarImageLoader.loadImageOrUrl(binding.hcImage, previewLogo)
    }
}
