/*
 * Turns a File into a disk-sourced fetch result, with an image source for its path and a MIME type
 * guessed from its extension; Factory builds one fetcher per file.
 */
package com.synevik.library

import android.webkit.MimeTypeMap
import okio.Path.Companion.toOkioPath
import java.io.File

internal class FileFetcher(
    private val file: File
) : Fetcher {

    override suspend fun fetch(): SealedBase {
        val source = ImageSourceFactory.create(
            file = file.toOkioPath()
        )

        val singleton = MimeTypeMap.getSingleton()
        val extension = file.extension
        // This is null when the extension is empty or not known to MimeTypeMap.
        val mimeType = singleton.getMimeTypeFromExtension(extension)

        return ChannelKey(
            source = source,
            mimeType = mimeType,
            dataSource = DataOrigin.DISK
        )
    }

    class Factory : Fetcher.FetcherFactory<File> {
        override fun create(
            data: File,
            options: ImageOptions,
            fetchContext: FetchContext
        ): Fetcher = FileFetcher(data)
    }
}
