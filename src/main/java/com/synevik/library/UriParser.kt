/*
 * Turns a string into a Uri with androidx toUri for the ValueTransformer contract; the options are
 * ignored.
 */
package com.synevik.library

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options as ImageOptions

class UriParser : ValueTransformer<String, Uri> {

    override fun transform(value: String, options: ImageOptions): Uri = value.toUri()
}
