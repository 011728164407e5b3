package com.synevik.library

import android.content.Context
import android.widget.Toast

/** Shows a short toast. */
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** Opens a link in the app the device picks for it. */
fun Context.openUrl(url: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        showToast(url)
    }
}

/** A player's height for its width at the width:height ratio given (16:9 when none is). */
internal fun calculateViewHeight(ratioWidth: Float?, ratioHeight: Float?, width: Int): Int =
    if (ratioWidth != null && ratioHeight != null && ratioWidth > 0f) (width * ratioHeight / ratioWidth).toInt()
    else width * 9 / 16
