package com.synevik.library

interface Loader {
    suspend fun await(): LoadResult
    interface Factory {
        fun create(key: ChannelKey, options: ImageOptions, fetchContext: FetchContext): Loader
    }
}
