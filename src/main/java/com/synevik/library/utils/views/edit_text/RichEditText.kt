/*
 * Extends an edit text so that keyboards can commit images into it. onCreateInputConnection
 * advertises image MIME types and wraps the connection, so committed content is routed to
 * onCommitContent. That method requests read permission when the keyboard grants it and passes the
 * content to handleContent. handleContent reports either a link as text or the content uri as an
 * Attachment through the Listener.
 */
package com.synevik.library.utils.views.edit_text

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.synevik.library.Attachment

class RichEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * While null, inserted content is dropped without notice.
     */
    var listener: Listener? = null

    // A non-blank link is passed on as text, anything else as an attachment of the content uri
    private fun handleContent(inputContentInfo: InputContentInfoCompat) {
        val uri: Uri? = inputContentInfo.linkUri
        val link = uri?.toString()
        if (!link.isNullOrBlank()) {
            listener?.onLinkInserted(link)

        } else {
            val uri2 = inputContentInfo.contentUri
            listener?.onContentInserted(Attachment(context, uri2))
        }
    }

    private fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val supported: Boolean
        // Permission is requested only when the keyboard sets the grant-read flag and the platform
        // is API 25 or higher. A failed request returns false without handling the content; every
        // other path handles it and returns true.
        if (InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION and flags != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false
                }
                supported = true
            } else {
                supported = true
            }
        } else {
            supported = true
        }
        handleContent(inputContentInfo)
        return supported
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(editorInfo)
        // If super returns null, ic!! throws and the catch returns that null connection unwrapped.
        // Any other failure likewise leaves the plain connection without content support.
        return try {
            EditorInfoCompat.setContentMimeTypes(
                editorInfo,
                arrayOf("image/gif", "image/*", "image/jpg", "image/png")
            )
            InputConnectionCompat.createWrapper(
                ic!!,
                editorInfo,
                InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, opts ->
                    onCommitContent(
                        inputContentInfo,
                        flags,
                        opts
                    )
                }
            )
        } catch (exception: Exception) {
            ic
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    fun setStopTypingDelay(stopTypingDelay: Long) {

    }

    /**
     * Exactly one of the two callbacks fires for each committed piece of content.
     */
    interface Listener {
        fun onLinkInserted(link: String?)
        fun onContentInserted(attachment: Attachment?)
    }
}
