/*
 * Shows a file attachment as an icon, a name and a size, and drives its download through a
 * FileLoadingDelegate created on first use. Taps on the row go to the listener as file clicks, and
 * taps on the icon's loading control go to the delegate. The delegate reports progress and loading
 * state back into the icon. A successful load asks the listener to remove this part, and the
 * delegate is released when the view leaves the window.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.DrawableIds
import com.synevik.library.FileLoadingDelegate
import com.synevik.library.FilePartBinding
import com.synevik.library.Message.AttachmentItem
import com.synevik.library.ThemeController

class FilePartView(context: Context, private val innerListener: HcMessageView.InnerListener) :
        ConstraintLayout(context), ThemeController.ThemeListener {

    var author = false
    private val binding: FilePartBinding

    /**
     * Lazy, so a view that never gets a file creates no delegate; onDetachedFromWindow checks
     * isInitialized so that it does not create one just to release it.
     */
    private val loadingDelegate = lazy { LoadingDelegate() }

    private var file: AttachmentItem? = null

    init {
        binding = FilePartBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            imageView.setImageResource(DrawableIds.fileIcon)
            root.setOnClickListener(this@FilePartView::onRootClick)
            imageView.setOnLoadingClickListener { loadingDelegate.value.onActionClick() }
        }
    }

    private fun onRootClick(view: View) {
        innerListener.onFileClick(file)
    }

    override fun applyTheme(themeController: ThemeController) {
        val textColor = themeController.getTextColor(author)
        with(binding) {
            imageView.author = author
            imageView.applyTheme(themeController)
            title.setTextColor(textColor)
            subtitle.setTextColor(textColor)
            root.background = themeController.getPartBackground(author)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.release()
        }
    }

    fun setFile(file: AttachmentItem) {
        with(binding) {
            // A null name shows "N/A"; the size is formatted short, so 1536 bytes shows as about
            // 1.5 kB.
            title.text = file.name ?: "N/A"
            subtitle.text = android.text.format.Formatter.formatShortFileSize(context, file.size)
        }
        this.file = file
        loadingDelegate.value.setUrl(file.url)
    }

    fun setLoading(isLoading: Boolean) {
        binding.imageView.setLoading(isLoading)
    }

    inner class LoadingDelegate : FileLoadingDelegate() {

        override fun onLoadFinished(localPath: String?, success: Boolean) {
            super.onLoadFinished(localPath, success)
            // Only a successful load removes the part; if it is the last child, HcMessageView
            // keeps it and reports onEmptyPartRemoved instead.
            if (success) {
                innerListener.removePart(this@FilePartView)
            }
        }

        override fun onProgress(progress: Float) {
            binding.imageView.setProgress(progress)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            setLoading(isLoading)
        }
    }
}
