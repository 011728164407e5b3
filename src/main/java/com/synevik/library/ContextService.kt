/*
 * Parses a link through the injected view model and routes the result. Article links with an id go
 * to the listener, while other article links and unknown links open through the context. One
 * observer instance is re-attached on each call, and the listener is told about loading and
 * failures.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ContextService(
    private val context: Context
) : KoinComponent {

    private val viewModel: UrlViewModel by inject()

    private var listener: Listener? = null

    /**
     * A single shared instance lets removeObserver in observeUrl detach the earlier registration;
     * a new lambda on every call would leave observers piling up.
     */
    private val parseStateObserver = Observer<HcParseUrlViewState> { onUrlParseStateChanged(it) }

    /**
     * Injection resolves from the SDK's own Koin container rather than the default global one.
     */
    override fun getKoin(): Koin = AppLifecycleInit.getMenu()

    fun observeUrl(
        viewLifecycleOwner: LifecycleOwner,
        url: String
    ) {
        // Parsing starts first and sets Empty at once, so the re-attached observer is handed
        // this link's state, not the previous link's result.
        viewModel.parseUrlState.removeObserver(parseStateObserver)
        viewModel.parseUrl(url)
        viewModel
            .parseUrlState
            .observe(viewLifecycleOwner, parseStateObserver)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun onUrlParseStateChanged(state: HcParseUrlViewState) {
        when (state) {
            HcParseUrlViewState.Empty -> listener?.onLoading()
            is HcParseUrlViewState.Success -> handleItem(state.data)

            is HcParseUrlViewState.Failure -> {
                // A true answer means the listener handled the failure, and routing stops. A false
                // answer, or no listener at all, still routes the data.
                val tooManyRequests = listener?.onUrlParsed(
                    url = state.data.originalUrl,
                    cause = state.exception
                ) ?: false

                if (!tooManyRequests) {
                    handleItem(state.data)
                }
            }
        }
    }

    private fun handleItem(item: ParsedUrl) {
        // Example: ARTICLE with articleId 42 calls onArticleOpen(42). ARTICLE without an id, or
        // UNKNOWN, opens the original URL. Any other type does nothing.
        when (item.type) {
            ParsedUrl.UrlType.ARTICLE -> {
                val articleId = item.articleId
                if (articleId != null) {
                    listener?.onArticleOpen(articleId)
                } else {
                    context.openUrl(item.originalUrl)
                }
            }

            ParsedUrl.UrlType.UNKNOWN -> context.openUrl(item.originalUrl)

            else -> Unit
        }
    }

    internal interface Listener {
        fun onLoading()
        fun onUrlParsed(url: String, cause: Exception): Boolean
        fun onArticleOpen(articleId: Int)
    }
}
