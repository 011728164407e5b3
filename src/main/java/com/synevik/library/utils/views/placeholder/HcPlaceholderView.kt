/*
 * Implements a placeholder view that inflates its own layout and switches between a message panel
 * (title, optional subtitle, optional icon) and a progress indicator. The show methods make the
 * panel visible and hide the indicator. The progress methods hide the panel and drive the
 * indicator. While attached, an observer keeps the panel's height equal to the reported height,
 * and that observer is released on detach. As a theme listener, the view derives its indicator,
 * icon and text colors from one theme background color.
 */
package com.synevik.library.utils.views.placeholder

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.synevik.library.LayoutObserver
import com.synevik.library.PlaceholderBinding
import com.synevik.library.TextColors
import com.synevik.library.ThemeController

class HcPlaceholderView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, set, defStyle), ThemeController.ThemeListener {

    private var loading = false

    private val layoutObserver = LayoutObserver()

    /**
     * Attaching to this view makes the inflated layout its child; this property must stay above
     * init, which reads it.
     */
    private val binding = PlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.progressIndicator.hide()
    }

    fun setImageTint(@ColorInt color: Int) {
        // SRC_IN keeps the drawable's alpha shape but paints it entirely in the given color.
        binding.placeholderImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun showTitles(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @DrawableRes icon: Int?
    ) {
        showTitleAndSubtitle(context.getString(title), context.getString(subtitle), icon)
    }

    @JvmOverloads
    fun showMessage(@StringRes message: Int, @DrawableRes icon: Int? = null) {
        showText(context.getString(message), icon)
    }

    fun showTitleAndSubtitle(
        title: CharSequence,
        subtitle: CharSequence?,
        @DrawableRes icon: Int?
    ) {
        with(binding) {
            placeholderContainer.visibility = View.VISIBLE
            // A null or blank subtitle collapses its view, while its text is still assigned below.
            placeholdersSubtitle.visibility =
                if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            progressIndicator.hide()

            placeholderImage.apply {
                visibility = if (icon == null) GONE else View.VISIBLE
                // With a null icon the previous image resource is left in place and only the view
                // is hidden.
                icon?.let { setImageResource(it) }
            }

            placeholdersTitle.text = title
            placeholdersSubtitle.text = subtitle
        }
    }

    fun showText(text: CharSequence, @DrawableRes icon: Int?) {
        with(binding) {
            placeholderContainer.visibility = View.VISIBLE
            // The subtitle is hidden but its earlier text is not cleared, so it can reappear
            // through showTitleAndSubtitle.
            placeholdersSubtitle.visibility = View.GONE
            progressIndicator.hide()

            placeholderImage.apply {
                visibility = if (icon == null) GONE else View.VISIBLE
                icon?.let { setImageResource(it) }
            }

            placeholdersTitle.text = text
        }
    }

    fun hide() {
        binding.progressIndicator.hide()
        binding.placeholderContainer.visibility = View.GONE
    }

    @JvmOverloads
    fun setProgressRunning(state: Boolean = true) {
        if (state) {
            binding.progressIndicator.show()
        } else {
            binding.progressIndicator.hide()
        }
    }

    /**
     * True hides the message panel and starts loading; false only hides the indicator and leaves
     * the panel as it was.
     */
    fun setLoading(state: Boolean) {
        loading = state
        // Passing false hides the indicator; the flag is stored but never read here.
        if (state) showProgress() else setProgressRunning(false)
    }

    @JvmOverloads
    fun showProgress(show: Boolean = true) {
        // Progress and message are exclusive here: the panel is hidden whether loading starts or
        // stops.
        binding.placeholderContainer.visibility = View.GONE

        if (show) {
            binding.progressIndicator.startLoading()
        } else {
            binding.progressIndicator.stopLoading()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keep the container and its content as tall as the observed height
        layoutObserver.observe(this) { height ->
            with(binding) {
                // The params are assigned back because changing the height field alone does not
                // request a new layout.
                with(placeholderContainer.layoutParams) {
                    this.height = height
                    placeholderContainer.layoutParams = this
                }
                with(placeholderContent.layoutParams) {
                    this.height = height
                    placeholderContent.layoutParams = this
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with observe in onAttachedToWindow, so each re-attach registers a fresh observer.
        layoutObserver.release()
    }

    override fun applyTheme(themeController: ThemeController) {
        val backgroundColor = themeController.getColor("chatArea.backgroundColor")
        // One contrast color serves both the indicator and the icon tint, keeping them matched
        // against the background.
        val progressColor = themeController.getContrastColor(backgroundColor)

        setProgressColor(progressColor)
        setImageTint(progressColor)

        // Title and subtitle share a secondary text color derived from the same background color.
        val placeholdersColor = TextColors.getSecondaryTextColor(backgroundColor)
        setPlaceholderColor(placeholdersColor)
    }

    fun setPlaceholderColor(@ColorInt color: Int) {
        with(binding) {
            placeholdersTitle.setTextColor(color)
            placeholdersSubtitle.setTextColor(color)
        }
    }

    fun setProgressColor(@ColorInt color: Int) {
        binding.progressIndicator.setIndicatorColor(color)
    }
}
