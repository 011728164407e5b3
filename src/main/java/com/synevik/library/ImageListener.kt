package com.synevik.library

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

/**
 * A listener for an image request.
 *
 * An [ImageListener] is composed of several methods. To respond to these events, simply override
 * the methods you want to respond to.
 */
public interface ImageListener : ImageRequest.Listener {

    /**
     * Every callback has an empty default body, so new callbacks can be added without breaking
     * existing implementations.
     */
    @MainThread
    override fun onStart(request: ImageRequest) {}

    @MainThread
    override fun onCancel(request: ImageRequest) {}

    @MainThread
    override fun onError(request: ImageRequest, result: ErrorResult) {}

    @MainThread
    override fun onSuccess(request: ImageRequest, result: ImageLoadResult) {}

    @MainThread
    public fun onIdle(request: ImageRequest) {}

    @MainThread
    public fun onCacheKey(request: ImageRequest, data: Any) {}

    @MainThread
    public fun onMappedKey(request: ImageRequest, data: Any) {}

    @MainThread
    public fun onKeyed(request: ImageRequest, data: String) {}

    @MainThread
    public fun onMapped(request: ImageRequest, data: Any) {}

    /**
     * Fetch, decode and bitmap callbacks are annotated as worker-thread calls, so implementations
     * must not touch views from them.
     */
    @WorkerThread
    public fun onFetch(request: ImageRequest, fetcher: Fetcher, options: ImageOptions) {}

    @WorkerThread
    public fun onDecode(request: ImageRequest, loader: Loader, options: ImageOptions) {}

    @MainThread
    public fun onErrorResult(request: ImageRequest, result: Presenter) {}

    @MainThread
    public fun onSuccessResult(request: ImageRequest, result: Presenter) {}

    @WorkerThread
    public fun onBitmapTransformed(request: ImageRequest, bitmap: Bitmap) {}

    @WorkerThread
    public fun onBitmapReady(request: ImageRequest, bitmap: Bitmap) {}

    @WorkerThread
    public fun onFetchResult(request: ImageRequest, fetcher: Fetcher, options: ImageOptions, result: SealedBase) {}

    @WorkerThread
    public fun onDecodeResult(request: ImageRequest, loader: Loader, options: ImageOptions, result: LoadResult) {}

    @MainThread
    public fun onResultSaved(request: ImageRequest, result: Conversation) {}

    /**
     * NONE holds no state, so this one instance can be shared by all requests.
     */
    public companion object {
        /** A [ImageListener] implemention that does nothing. */
        @JvmField
        public val NONE: ImageListener = object : ImageListener {}
    }

    /**
     * Creates a new [ImageListener] instance for an [ImageRequest].
     */
    public fun interface ListenerFactory {

        /**
         * Create and return a new [ImageListener] for [request].
         */
        public fun create(request: ImageRequest): ImageListener

        /**
         * Hands back the shared NONE instance for every request rather than building a new
         * listener each time.
         */
        public companion object {
            /** A [ListenerFactory] implementation that always returns [ImageListener.NONE]. */
            @JvmField
            public val DEFAULT: ListenerFactory = ListenerFactory { ImageListener.NONE }
        }
    }
}
