/*
 * Shows one chat image full screen, lets the user hide the bars, swipe the screen away, or share
 * or save the picture. The parcelable model passed by Launcher.start under the "model" key is read
 * once in onCreate to load the image, sender name and date. It is read again from the intent
 * whenever the save button is pressed. A lazily built ImageViewer downloads images that are not
 * cached yet and reports share, save-error and permission events back through its listener. A
 * vertical swipe fades the background and system bars as the drag grows and closes the screen when
 * the swipe completes.
 */
package com.synevik.library.ui.screens.previewer_image

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.net.toFile
import coil.load
import com.synevik.library.AnimDefaults
import com.synevik.library.Analytics
import com.synevik.library.Attachment
import com.synevik.library.AvatarImageLoader
import com.synevik.library.Constants
import com.synevik.library.DateTimeUtils
import com.synevik.library.ChatContextUtils
import com.synevik.library.IdResources
import com.synevik.library.ImagePreviewBinding
import com.synevik.library.ImagePreviewModel
import com.synevik.library.ImageViewer
import com.synevik.library.PickerProvider
import com.synevik.library.ThemeColors
import com.synevik.library.core.SyneVik
import com.synevik.library.fadeIn
import com.synevik.library.fadeOutAndHide
import com.synevik.library.shareContent
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout
import java.io.File
import java.util.Locale

open class HCImagePreviewerActivity : AppCompatActivity() {

    private lateinit var binding: ImagePreviewBinding

    /**
     * Mirrors whether the toolbar and bottom bar are shown; it starts true, so the first tap on
     * the photo hides both bars.
     */
    private var toolbarVisible = true
    /**
     * Built on first use, which is the first onResume, onPause or download, so its listener is set
     * before any of its calls.
     */
    private val viewer: ImageViewer by lazy { createViewer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the listeners and readModel
        // below touch its views.
        binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.trackEvent(this, SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.IMAGE_PREVIEW)

        window.navigationBarColor = ThemeColors.previewNavigationBarColor

        binding.photoView.setOnClickListener { onPhotoClick(it) }

        binding.swipeLayout.apply {
            setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL)
            setOnSwipeBackListener(PreviewSwipeListener(binding, this@HCImagePreviewerActivity))
        }

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        // Runs last so every view and listener is in place before the model is bound.
        readModel()
    }

    private fun onPhotoClick(view: View) {
        toggleChrome()
    }

    /**
     * Loads the first source present, in the order URL, then URI, then attachment path. When none
     * is set, nothing is loaded and no analytics event is sent.
     */
    private fun bindModel(model: ImagePreviewModel) = with(binding) {
        val screenName = when {
            model.imageUrl != null -> {
                photoView.load(model.imageUrl!!)
                model.imageUrl
            }

            model.imageUri != null -> {
                photoView.load(model.imageUri!!)
                model.imageUri.toString()
            }

            model.attachment != null -> {
                photoView.load(model.attachment!!.path)
                model.attachment!!.path.toString()
            }

            else -> null
        }
        if (screenName != null) {
            Analytics.trackEvent(
                this@HCImagePreviewerActivity,
                SyneVik.Event.ON_IMAGE_URL,
                data = mapOf("HC_URL" to screenName),
            )
        }

        // A model without a sender hides the name view instead of leaving it empty.
        val senderNameView = findViewById<TextView>(IdResources.senderName)!!
        if (model.hasSender()) {
            senderNameView.text = model.senderName
        } else {
            senderNameView.visibility = View.GONE
        }

        val timeStamp = model.timestamp
        // Recent timestamps get the localized today or yesterday word; older ones get the detailed
        // date format.
        val dateString = when {
            DateTimeUtils.isToday(timeStamp) -> getString(Constants.today)
            DateTimeUtils.isYesterday(timeStamp) -> getString(Constants.yesterday)
            else -> DateTimeUtils.formatDetailedStrDate(timeStamp)
        }
        // Joins the date, the separator string and the time with single spaces. The locale fixes
        // only how this pattern is formatted, not the pieces passed in.
        val dateText = String.format(
            Locale.ENGLISH,
            "%s %s %s",
            dateString,
            getString(Constants.dateTimeSeparator),
            DateTimeUtils.formatTime(timeStamp),
        )
        findViewById<TextView>(IdResources.dateText)!!.text = dateText
    }

    private fun onSaveClick(view: View) {
        shareImage()
    }

    private fun toggleChrome() {
        val bottomBar: View = findViewById<View>(IdResources.bottomBar)!!
        val toolBar: View = findViewById<View>(IdResources.toolBar)!!
        if (toolbarVisible) {
            toolBar.fadeOutAndHide(250L)
            bottomBar.fadeOutAndHide(250L)
        } else {
            toolBar.fadeIn(250L)
            bottomBar.fadeIn(250L)
        }
        // The flag is flipped after the animations start, so the next tap runs the opposite
        // branch.
        toolbarVisible = !toolbarVisible
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun shareImage() {
        // The model is read from the intent again rather than kept from bindModel, so a missing
        // extra shows an error toast here.
        val model = intent.getParcelableExtra<ImagePreviewModel>("model")
        if (model == null) {
            ChatContextUtils.showToastWithColor(
                context = this,
                message = Constants.imageError,
                bgColor = Color.parseColor("#FF1D1D26"),
            )
            return
        }
        val srcUrl = model.imageUrl
        if (srcUrl != null) {
            val uri =
                AvatarImageLoader.getCachedUriSuffix1(srcUrl, this)
            // A URL with no cached copy is downloaded through the viewer. The name is the last
            // path segment, for example "photo.png" from ".../img/photo.png". A URL ending in "/"
            // gives a blank segment, so a "<millis>.jpeg" name is used instead.
            if (uri == null) {
                val fileName = srcUrl.substringAfterLast("/").ifBlank {
                    "${System.currentTimeMillis()}.jpeg"
                }
                saveImage(srcUrl, fileName, true)
            } else {
                val mime = AvatarImageLoader.readContentType(
                    url = srcUrl,
                    context = this,
                )
                // The extension is taken from the MIME subtype, for example "image/png" gives
                // "png". A null MIME type leaves the extension empty.
                val ext = mime?.substringAfterLast("/").orEmpty()
                // The cached file is copied under a new name so it can be shared through the FileProvider
                val clonedFile = File(
                    File(cacheDir, "renamed"),
                    "IMG_${System.currentTimeMillis()}.$ext"
                )
                val uriProvider = PickerProvider.getAuthority()
                var uriPath: Uri? = null
                // The copy and the FileProvider URI are made only when an authority is available.
                // With overwrite set to false, copyTo throws if the target already exists, so the
                // millisecond name keeps each copy distinct.
                if (uriProvider != null) {
                    val copiedFile =
                        uri.toFile().copyTo(
                            target = clonedFile,
                            overwrite = false,
                        )
                    uriPath = FileProvider.getUriForFile(this, uriProvider, copiedFile)
                }
                shareContent(uri = uriPath, mimeType = mime)
            }
        } else if (model.imageUri != null) {
            // A plain URI is wrapped in an Attachment so that its MIME type comes from that class.
            val attachment = Attachment(model.imageUri!!)
            shareContent(uri = attachment.path, mimeType = attachment.mimeType)
        } else {
            // When the model has no URL, no URI and no attachment, pressing save does nothing.
            model.attachment?.let {
                shareContent(uri = it.path, mimeType = it.mimeType)
            }
        }
    }

    private fun saveImage(srcUrl: String?, fileName: String?, notify: Boolean) {
        // A null URL ends the call. A null name falls back to the URL's last path segment.
        srcUrl ?: return
        val imageName = fileName ?: srcUrl.substringAfterLast("/")
        viewer.download(srcUrl, imageName, notify)
    }

    override fun onPause() {
        super.onPause()
        Analytics.trackEvent(this, SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.IMAGE_PREVIEW)
        // The viewer is paused on every pause and resumed on every resume, matching the activity
        // lifecycle.
        viewer.pause()
    }

    override fun onResume() {
        super.onResume()
        viewer.resume()
    }

    /**
     * Closes the screen with a fade-out animation without calling the superclass handler; the
     * swipe listener and back button also end here.
     */
    override fun onBackPressed() {
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }

    private fun readModel() {
        // Intent extras that are absent leave the screen empty with no message. A missing model
        // shows a toast and closes the screen.
        val args = intent.extras ?: return
        val model: ImagePreviewModel? = args.getParcelable("model")
        if (model == null) {
            ChatContextUtils.showToastWithColor(
                context = this,
                message = Constants.imageLoadError,
                bgColor = Color.parseColor("#FF1D1D26"),
            )
            finish()
            return
        }
        bindModel(model)
    }

    private fun createViewer() = ImageViewer(this).apply {
        // Routes the viewer's results back into this activity: a finished download is shared, and
        // failures or a denied permission show a toast.
        setListener(object : ImageViewer.Listener {
            override fun onShare(uri: Uri, mimeType: String) {
                shareContent(uri = uri, mimeType = mimeType)
            }

            override fun onSaveError() {
                ChatContextUtils.showToastWithColor(
                    context = this@HCImagePreviewerActivity,
                    message = Constants.imageError,
                    bgColor = Color.parseColor("#FF1D1D26"),
                )
            }

            override fun onPermissionDenied() {
                ChatContextUtils.showToastWithColor(
                    context = this@HCImagePreviewerActivity,
                    message = Constants.permissionDenied,
                    bgColor = Color.parseColor("#FF1D1D26"),
                )
            }

        })
    }

    companion object Launcher {

        /**
         * Stores the model under the "model" key that readModel and shareImage read, and opens the
         * screen with the shared enter and exit animations.
         */
        fun start(context: Context, model: ImagePreviewModel) {
            val intent = Intent(context, HCImagePreviewerActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    AnimDefaults.enterAnim, AnimDefaults.exitAnim,
                ).toBundle(),
            )
        }
    }


    /**
     * Connects the swipe layout's drag progress to this screen's background and bar colors, and
     * closes the screen on a completed swipe.
     */
    class PreviewSwipeListener(
        private val binding: ImagePreviewBinding,
        private val activity: HCImagePreviewerActivity,
    ) : SwipeBackLayout.SwipeBackListener {

        override fun onSwipeFinished(dragEdge: SwipeBackLayout.DragEdge) {
            activity.onBackPressed()
        }

        override fun onPositionChanged(fraction: Float, screenFraction: Float) {
            // Opacity falls as the drag grows. For example, a fraction of 0.4 gives an alpha of
            // 0.6, which becomes 153 of 255 on the bar color.
            val alpha = 1f - fraction
            binding.background.alpha = alpha
            val alphaColor = ColorUtils.setAlphaComponent(
                /* color = */ Color.parseColor("#FF1D1D26"),
                /* alpha = */ (255 * alpha).toInt()
            )
            // The status and navigation bars fade in step with the background, so the screen
            // underneath shows through evenly.
            ChatContextUtils.setStatusBarColor(activity, alphaColor)
            activity.window.navigationBarColor = alphaColor
        }

    }
}
