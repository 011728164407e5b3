/*
 * Contract for an object that suspends until a Coil decode result is ready, with a Factory that
 * builds one per fetched source.
 */
package com.synevik.library

import coil.request.Options as ImageOptions
import coil.decode.DecodeResult as LoadResult
import coil.fetch.SourceResult
import coil.ImageLoader

interface Loader {
    suspend fun await(): LoadResult
    interface Factory {
        fun create(key: SourceResult, options: ImageOptions, fetchContext: ImageLoader): Loader
    }
}
