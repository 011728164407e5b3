/*
 * Plugs asynchronous image loading into markdown rendering. configureConfiguration installs
 * CoilDrawableCallback as the drawable loader. Its load builds a request through a CoilStore,
 * enqueues it on the FetchContext and keeps the returned handle in pendingRequests until a
 * LoadTarget callback or cancel removes it. Around each setText, the TextView's drawables are
 * unscheduled before and scheduled after, and list nodes get NodeSpanFactory.
 */
package com.synevik.library

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.widget.TextView

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class CoilMarkdownPlugin(
    coilStore: CoilStore,
    imageLoader: FetchContext,
) : AbstractMarkdownPlugin() {

    private val coilHandler = CoilDrawableCallback(
        coilStore = coilStore,
        imageLoader = imageLoader
    )

    override fun configureSpansFactory(builder: SpansFactory.Builder) {
        builder.setFactory(ListNode::class.java, NodeSpanFactory())
    }

    override fun beforeSetText(textView: TextView) {
        DrawableScheduler.unschedule(textView)
    }

    override fun configureConfiguration(builder: MarkdownConfiguration.Builder) {
        builder.asyncDrawableLoader(coilHandler)
        builder.imageSizeResolver(ImageSizeResolver.Default())
    }

    override fun afterSetText(textView: TextView, markdown: Spanned) {
        DrawableScheduler.schedule(textView)
    }

    companion object {

        fun create(
            context: Context,
            imageLoader: FetchContext
        ): CoilMarkdownPlugin = createWithStore(
            coilStore = ContextCoilStore(context),
            imageLoader = imageLoader
        )

        fun createWithStore(
            coilStore: CoilStore,
            imageLoader: FetchContext,
        ): CoilMarkdownPlugin = CoilMarkdownPlugin(
            coilStore = coilStore,
            imageLoader = imageLoader
        )

        class ContextCoilStore internal constructor(
            private val context: Context
        ) : CoilStore {
            // The request's data is the drawable's destination; load adds its own target
            // afterwards.
            override fun newRequest(drawable: AsyncDrawable): ImageRequest {
                return ImageRequest.Builder(context)
                    .data(drawable.destination())
                    .build()
            }

            override fun cancel(disposable: Disposable) = disposable.dispose()
        }
    }

    interface CoilStore {
        fun newRequest(drawable: AsyncDrawable): ImageRequest
        fun cancel(request: Disposable)
    }

    inner class CoilDrawableCallback(
        private val coilStore: CoilStore,
        private val imageLoader: FetchContext
    ) : DrawableLoader() {
        /**
         * Keyed by AsyncDrawable; an entry marks a request that was enqueued and has not yet
         * finished or been cancelled.
         */
        private val pendingRequests: MutableMap<AsyncDrawable, Disposable> = HashMap(2)

        /**
         * No placeholder: nothing shows until onStart or a result supplies a drawable.
         */
        override fun placeholder(drawable: AsyncDrawable): Drawable? {
            return null
        }

        /**
         * loaded tells load whether the target already finished during enqueue. If onSuccess fires
         * synchronously, it finds no entry but sees loaded false, so it applies the image and sets
         * loaded, and nothing is tracked. If onSuccess fires later, it finds and removes the
         * entry.
         */
        override fun load(drawable: AsyncDrawable) {
            val loaded = AtomicBoolean(false)

            val target = LoadTarget(
                drawable = drawable,
                loaded = loaded
            )

            val request = coilStore.newRequest(drawable)
                .toRequestBuilder()
                .target(target)
                .build()

            val job = imageLoader.enqueue(request)
            // only track the request if the target has not already finished it
            if (loaded.get().not()) {
                loaded.set(true)
                pendingRequests[drawable] = job
            }
        }

        /**
         * Removing the entry first means a later onError or onSuccess finds none, and because load
         * set loaded, neither one applies a result.
         */
        override fun cancel(drawable: AsyncDrawable) {
            pendingRequests.remove(drawable)?.let(coilStore::cancel)
        }

        inner class LoadTarget(
            private val drawable: AsyncDrawable,
            private val loaded: AtomicBoolean,
        ) : ImageTarget {
            /**
             * Shows the start drawable without touching pendingRequests, so the request stays
             * tracked.
             */
            override fun onStart(drawable: Drawable?) {
                if (drawable != null && this.drawable.isAttached()) {
                    DrawableBounds.applyIntrinsicIfEmpty(this.drawable)
                    this.drawable.setResult(drawable)
                }
            }

            /**
             * Applies the error drawable only when the request was still tracked; an error raised
             * during enqueue, before tracking, is not shown.
             */
            override fun onError(drawable: Drawable?) {
                if (
                    pendingRequests.remove(this.drawable) != null
                    && drawable != null
                    && this.drawable.isAttached()
                ) {
                    DrawableBounds.applyIntrinsicIfEmpty(this.drawable)
                    this.drawable.setResult(drawable)
                }
            }

            override fun onSuccess(result: Drawable) {
                if (pendingRequests.remove(this.drawable) != null || !loaded.get()) {
                    loaded.set(true)
                    if (this.drawable.isAttached()) {
                        DrawableBounds.applyIntrinsicIfEmpty(this.drawable)
                        // The bounds are sized by the drawable's own size resolver before the
                        // result is set.
                        this.drawable.setBounds(this.drawable.sizeResolver().resolveBounds(this.drawable))
                        this.drawable.setResult(result)
                    }
                }
            }
        }
    }
}
