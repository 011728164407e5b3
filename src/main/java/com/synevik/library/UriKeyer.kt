package com.synevik.library

import android.content.ContentResolver
import android.net.Uri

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
