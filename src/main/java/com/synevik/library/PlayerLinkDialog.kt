/*
 * Builds and shows a bottom sheet with a header of title, subtitle, close text, action text and
 * icon above a JavaScript-enabled web view that loads a player URL. Builder collects colors, texts
 * and URLs over defaults and hands them to the private constructor. show() inflates the layout,
 * applies the values and displays the sheet. A companion flag, set by the show callback and
 * cleared on dismiss, makes show() a no-op while any sheet from this class is up. The text action
 * reports onLinkOpened and dismisses, while the icon reports onActionSelected and leaves the sheet
 * open.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Private, so instances come only from Builder.build(), and every value stays fixed for the
 * dialog's lifetime.
 */
class PlayerLinkDialog private constructor(

    private val context: Context?,

    private val listener: PlayerLinkListener?,

    @ColorInt
    private val titleColor: Int,

    @ColorInt
    private val subtitleColor: Int,

    @ColorInt
    private val backgroundColor: Int,

    private val linkUrl: String?,

    private val title: String?,

    private val subtitle: String?,

    private val playerUrl: String?,

    private val sizeRatio: Pair<Float, Float>?,

    private val extraView: View?,

    private val showHeader: Boolean,

    @DrawableRes
    private val iconRes: Int,

    @StringRes
    private val closeTextRes: Int,

    @StringRes
    private val actionTextRes: Int,

    @ColorInt
    private val actionColor: Int,

    @ColorInt
    private val buttonColor: Int,

    @ColorInt
    private val iconTint: Int

) {

    companion object {
        /**
         * Shared by every instance; it is true from the sheet's show callback until its dismiss
         * callback.
         */
        private var sDialogShowing: Boolean = false

        val isShowing: Boolean
            get() = sDialogShowing

        private fun onShow(di: DialogInterface?) {
            sDialogShowing = true
        }

        private fun onDismiss(di: DialogInterface?) {
            sDialogShowing = false
        }

        /**
         * Sets the view's bottom padding to the system window bottom inset and keeps the left, top
         * and right padding. For example, a 48 px inset gives 48 px of bottom padding. The insets
         * are returned unchanged rather than consumed.
         */
        private fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            insets.apply {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    insets.systemWindowInsetBottom
                )
            }

        /**
         * Only dismisses; the listener is not called.
         */
        private fun onCloseClick(bottomSheet: BottomSheetDialog, view: View) {
            bottomSheet.dismiss()
        }

        /**
         * Calls onLinkOpened with the link URL before dismissing the sheet.
         */
        private fun onActionClick(dialog: PlayerLinkDialog, url: String, bottomSheet: BottomSheetDialog, view: View) {
            dialog.listener?.onLinkOpened(url)
            bottomSheet.dismiss()
        }

        /**
         * Calls onActionSelected with the link URL; the sheet stays open.
         */
        private fun onLinkClick(dialog: PlayerLinkDialog, url: String, view: View) {
            dialog.listener?.onActionSelected(url)
        }
    }

    /**
     * Holds each option with a default. Setters return the builder for chaining, and the
     * properties have private setters, so values change only through these methods.
     */
    class Builder(val context: Context?) {

        var listener: PlayerLinkListener? = null
            private set

        @ColorInt
        var titleColor: Int = 0xFF1D1D26.toInt()
            private set

        @ColorInt
        var subtitleColor: Int = Color.parseColor("#80000000")
            private set

        @ColorInt
        var backgroundColor: Int = Color.WHITE
            private set

        var title: String? = null
            private set

        var subtitle: String? = null
            private set

        /**
         * Passed to the constructor as linkUrl; show() returns without doing anything while it is
         * null.
         */
        var url: String? = null
            private set

        /**
         * When this is null the sheet still shows, but the web view loads nothing.
         */
        var playerUrl: String? = null
            private set

        /**
         * Its two values become the first two arguments to calculateViewHeight; while it is null,
         * both are passed as null.
         */
        var sizeRatio: Pair<Float, Float>? = null
            private set

        /**
         * When set, it replaces everything in the progress container.
         */
        var extraView: View? = null
            private set

        var showHeader: Boolean = true
            private set

        @DrawableRes
        var iconRes: Int = R.drawable.hc_ic_link_to_chat
            private set

        /**
         * Passed to the constructor as actionTextRes and shown on the text action.
         */
        @StringRes
        var buttonTextRes = R.string.hc_link_to_chat
            private set

        @StringRes
        var closeTextRes = R.string.hc_close
            private set

        @ColorInt
        var iconTint: Int = 0xFF1D1D26.toInt()
            private set

        @ColorInt
        var actionColor: Int = 0xFF1D1D26.toInt()
            private set

        @ColorInt
        var buttonColor: Int = 0xFF1D1D26.toInt()
            private set

        fun setActionColor(@ColorInt color: Int) = apply {
            actionColor = color
        }

        fun setExtraView(view: View) = apply {
            extraView = view
        }

        fun setUrl(url: String?) = apply {
            this.url = url
        }

        fun setPlayerUrl(playerUrl: String?) = apply {
            this.playerUrl = playerUrl
        }

        fun setListener(listener: PlayerLinkListener) = apply {
            this.listener = listener
        }

        fun setIconTint(@ColorInt color: Int) = apply {
            iconTint = color
        }

        fun setButtonColor(@ColorInt color: Int) = apply {
            buttonColor = color
        }

        fun setTitleColor(@ColorInt color: Int) = apply {
            titleColor = color
        }

        fun setSubtitleColor(@ColorInt color: Int) = apply {
            subtitleColor = color
        }

        fun setBackgroundColor(@ColorInt color: Int) = apply {
            backgroundColor = color
        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setSubtitle(subtitle: String?) = apply {
            this.subtitle = subtitle
        }

        /**
         * Properties with no setter in this class go into the dialog with their initial values.
         */
        fun build(): PlayerLinkDialog =
            PlayerLinkDialog(
                context,
                listener,
                titleColor,
                subtitleColor,
                backgroundColor,
                url,
                title,
                subtitle,
                playerUrl,
                sizeRatio,
                extraView,
                showHeader,
                iconRes,
                closeTextRes,
                buttonTextRes,
                actionColor,
                buttonColor,
                iconTint
            )

    }

    /**
     * Receives the header clicks; onActionClick and onLinkClick decide which callback each control
     * triggers.
     */
    abstract class PlayerLinkListener {

        abstract fun onActionSelected(url: String)

        abstract fun onLinkOpened(url: String)
    }

    @SuppressLint("InflateParams", "SetJavaScriptEnabled")
    fun show() {
        // Refuses to stack a second sheet while one from any instance is showing.
        if (sDialogShowing) return

        if (context == null) return

        // A missing link URL aborts silently. The non-null local copy is what the click lambdas
        // capture.
        val linkUrl: String = linkUrl ?: return
        val playerUrl: String? = playerUrl
        Log.i("Player link", playerUrl ?: "none")
        val bottomSheet = BottomSheetDialog(context)
        // Inflated with a null parent because the sheet supplies the container; InflateParams is
        // suppressed above for this.
        val bottomSheetView = LayoutInflater.from(context).inflate(R.layout.hc_default_player_link_sheet, null)

        // The !! on each lookup makes a layout without that id fail here with a
        // NullPointerException.
        val headerContainer = bottomSheetView.findViewById<LinearLayout>(R.id.header_container)!!
        val playerWebContent: WebView = bottomSheetView.findViewById<WebView>(R.id.player_sheet_web_content)!!
        val playerWebView = bottomSheetView.findViewById<FrameLayout>(R.id.player_sheet_web_view)!!
        val playerSheetProgress = bottomSheetView.findViewById<ViewGroup>(R.id.player_sheet_progress)!!
        val playerSheetTitleTextView: TextView = bottomSheetView.findViewById<TextView>(R.id.player_sheet_title)!!
        val playerSheetSubtitleTextView: TextView = bottomSheetView.findViewById<TextView>(R.id.player_sheet_subtitle)!!
        val playerSheetCloseTextView: TextView = bottomSheetView.findViewById<TextView>(R.id.player_sheet_close)!!
        val playerSheetLinkTextView: TextView = bottomSheetView.findViewById<TextView>(R.id.player_sheet_link)!!
        val playerSheetLinkImageView: AppCompatImageButton = bottomSheetView.findViewById<AppCompatImageButton>(R.id.player_sheet_link_icon)!!
        val headerDivider: View = bottomSheetView.findViewById<View>(R.id.player_sheet_header_divider)!!
        bottomSheetView.findViewById<View>(R.id.player_sheet_header)!!.visibility =
            if (showHeader) View.VISIBLE else View.GONE
        playerSheetTitleTextView.setTextColor(titleColor)
        playerSheetTitleTextView.text = title
        playerSheetSubtitleTextView.setTextColor(subtitleColor)
        playerSheetSubtitleTextView.text = subtitle
        playerSheetCloseTextView.setTextColor(actionColor)
        playerSheetCloseTextView.setText(closeTextRes)
        playerSheetCloseTextView.setOnClickListener { onCloseClick(bottomSheet, it) }
        playerSheetLinkTextView.setTextColor(buttonColor)
        playerSheetLinkTextView.setText(actionTextRes)
        // The text action passes through onActionClick, so it notifies onLinkOpened and then
        // dismisses.
        playerSheetLinkTextView.setOnClickListener { onActionClick(this, linkUrl, bottomSheet, it) }
        playerSheetLinkImageView.setImageResource(iconRes)
        playerSheetLinkImageView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        // The icon passes through onLinkClick, so it notifies onActionSelected and does not
        // dismiss.
        playerSheetLinkImageView.setOnClickListener { onLinkClick(this, linkUrl, it) }
        headerContainer.setBackgroundColor(backgroundColor)
        // Alpha is (255 * 0.10).toInt() = 25 (0x19), so a subtitle color of #80000000 yields a
        // divider color of #19000000.
        val dividerColor: Int = ColorUtils.setAlphaComponent(subtitleColor, (255 * 0.10).toInt())
        headerDivider.background.colorFilter = PorterDuffColorFilter(dividerColor, PorterDuff.Mode.SRC_IN)
        // A pixel dimension is passed through dpToPx to get the width, and calculateViewHeight
        // derives the height from the ratio pair and that width.
        val width = context.dpToPx(context.resources.getDimensionPixelSize(R.dimen.hc_chat_bubble_rounded_corner_size))
        val height = calculateViewHeight(sizeRatio?.first, sizeRatio?.second, width)
        // Any custom view replaces the default contents of the progress container, which the web
        // view client shows and hides during loads.
        if (extraView != null) {
            playerSheetProgress.removeAllViews()
            playerSheetProgress.addView(extraView)
        }
        // The frame and the web view receive the same size by changing their existing layoutParams
        // in place; the change applies at the next layout.
        playerWebView.layoutParams.apply {
            this.width = width
            this.height = height
        }
        playerWebContent.apply {
            setBackgroundColor(backgroundColor)
            layoutParams.apply {
                this.width = width
                this.height = height
            }
            // The page start and finish callbacks toggle the progress container, and the chrome
            // client supplies the video poster.
            webViewClient = PlayerWebViewClient(playerSheetProgress)
            webChromeClient = PlayerWebChromeClient(playerWebContent)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // When playerUrl is null, no page loads, so the progress container keeps its initial
            // visibility.
            if (playerUrl != null) {
                loadUrl(playerUrl)
            }
        }
        // The listeners are attached before show() so that the show callback sets the shared flag.
        bottomSheet.apply {
            setContentView(bottomSheetView)
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setOnShowListener { onShow(it) }
            setOnDismissListener { onDismiss(it) }
            show()
        }
        // Registered after the sheet is shown, so it acts on the next insets dispatch to the
        // header container.
        ViewCompat.setOnApplyWindowInsetsListener(headerContainer) { v, insets ->
            applyBottomInset(
                v,
                insets
            )
        }
    }

    /**
     * Returns the platform's default video poster when there is one; otherwise it decodes a
     * bundled drawable. Any exception during decoding is swallowed and the result is null.
     */
    private class PlayerWebChromeClient(private val webView: WebView) : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            var videoPoster: Bitmap? = null
            if (super.getDefaultVideoPoster() == null) {
                try {
                    videoPoster = BitmapFactory.decodeResource(
                        webView.context.resources,
                        R.drawable.hc_webview_default_background
                    )
                } catch (e: Exception) {
                }
            } else {
                videoPoster = super.getDefaultVideoPoster()
            }
            return videoPoster
        }
    }

    /**
     * Makes the given container visible when a page starts loading and hides it when the page
     * finishes.
     */
    private class PlayerWebViewClient(private val container: ViewGroup) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            container.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            container.visibility = View.GONE
        }

        // Keeps the web view on the loaded player page
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView from loading the requested URL itself, and nothing
            // here loads it elsewhere.
            return true
        }
    }
}
