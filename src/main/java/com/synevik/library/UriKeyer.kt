package com.synevik.library

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options as ImageOptions

internal class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: ImageOptions): String {
        // Resource URIs get the configuration key appended, keeping their cache keys apart per
        // configuration.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.configurationKey()}"
        } else {
            data.toString()
        }
    }
}

/** Resources differ between day and night mode, so that is the part of the configuration keyed. */
private fun Configuration.configurationKey(): Int = uiMode and Configuration.UI_MODE_NIGHT_MASK
