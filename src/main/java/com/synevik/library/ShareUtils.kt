/*
 * Builds a send intent, wraps it in a chooser titled from resources, and starts the chooser only
 * when some activity can handle the intent.
 */
package com.synevik.library

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the system share chooser (ACTION_SEND)
 * for the given text and/or content URI.
 */
fun Context.shareContent(
    uri: Uri? = null,
    text: String? = null,
    mimeType: String? = "file/*"
) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        // Needed when the receiver is not an Activity, such as an application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = mimeType
    }

    if (text != null) {
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    }

    if (uri != null) {
        val uriParsed = Uri.parse(uri.toString())

        if (uriParsed != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriParsed)
        }
    }

    val title = resources.getString(R.string.hc_send_intent_title)
    val resolvedIntent =
        Intent.createChooser(shareIntent, title)

    // Checks the plain send intent, not the chooser; when no app matches, the call returns without
    // starting anything.
    if (shareIntent.resolveActivity(packageManager) != null) {
        startActivity(resolvedIntent, null)
    }
}
