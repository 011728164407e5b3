/*
 * Loads an image from the app's bundled assets for a URI. The factory accepts only URIs for which
 * isAssetUri() holds and returns null otherwise, so other fetchers can take them. fetch() opens
 * the asset as a buffered Okio stream and wraps it with its mime type, marked as disk-sourced.
 */
package com.synevik.library

import android.net.Uri
import android.webkit.MimeTypeMap

internal class AssetFetcher(
    private val uri: Uri,
    private val options: ImageOptions
) : Fetcher {

    override suspend fun fetch(): SealedBase {
        // The first path segment is dropped, so a path /x/images/a.png opens the asset
        // images/a.png.
        val fileUri = uri
            .pathSegments
            .drop(1)
            .joinToString("/")
        val okioSource = options
            .context
            .assets
            .open(fileUri)
            .source()
            .buffer()

        return ChannelKey(
            source = ImageSource(okioSource, options.context, AssetMetadata(fileUri)),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromUrl(fileUri),
            dataSource = DataSource.DISK,
        )
    }

    class Factory : Fetcher.FetcherFactory<Uri> {

        override fun create(
            data: Uri,
            options: ImageOptions,
            imageLoader: FetchContext,
        ): Fetcher? {
            return if (data.isAssetUri()) {
                AssetFetcher(data, options)
            } else {
                null
            }
        }
    }
}
