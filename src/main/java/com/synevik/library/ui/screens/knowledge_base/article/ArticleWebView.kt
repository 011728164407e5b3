/*
 * Shows knowledge-base article HTML in a transparent WebView and reports scroll targets, link
 * taps, image taps and content readiness to a Listener. showHtml wraps the body, turns in-page
 * anchors into calls to a JS scroll helper, and loads the result. When the page finishes,
 * addScripts fetches CSS (remote first, then a bundled asset) and injects it base64-encoded,
 * adding a dark-theme class when needed, then attaches image click handlers. The injected script
 * calls the ScriptBridge registered as AndroidCallback, and the bridge posts onContentReady to the
 * main thread after a delay. Image requests that match the pattern are loaded through Coil and
 * resized to the view width.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.drawable.toBitmap
import com.synevik.library.AvatarImageLoader
import coil.Coil
import coil.request.ImageRequest
import com.synevik.library.TextColors
import com.synevik.library.core.options.theme.HCTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext

@SuppressLint("SetJavaScriptEnabled")
class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr), CoroutineScope {

    // A fresh job is created on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Scales by display density, so 100 dp at density 2.0 gives 200 px.
     */
    private fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Encodes the bitmap into memory at quality 80 and returns a stream over those bytes; PNG
     * ignores the quality value.
     */
    private fun bitmapToStream(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): InputStream {
        val stream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, 80, stream)
        val byteArray: ByteArray = stream.toByteArray()
        return ByteArrayInputStream(byteArray)
    }

    private var listener: Listener? = null
    private var lightTheme: Boolean = true
    /**
     * Used with matches(), so the whole request URL must fit: an http(s) URL containing an image
     * extension, with optional trailing characters.
     */
    private val imageUrlPattern = "(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?".toRegex()

    /**
     * Kept so the previous bridge can be detached when the listener is replaced.
     */
    private var bridge: ScriptBridge? = null

    init {
        setBackgroundColor(0x00000000)
        with(settings) {
            javaScriptEnabled = true
        }

        webViewClient = object : WebViewClient() {
            // Image URLs are loaded natively and scaled to the view width
            override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
                // This callback runs off the UI thread and must return synchronously, so
                // runBlocking holds that thread until Coil finishes.
                if (url.orEmpty().matches(imageUrlPattern)) {
                    val imageRequest = ImageRequest.Builder(context).also { builder ->
                        builder.data(url)
                        // Software bitmaps can be redrawn with toBitmap and compressed; hardware
                        // bitmaps cannot be read back.
                        builder.allowHardware(false)
                    }.build()
                    val drawable = runBlocking {
                        Coil.imageLoader(context).execute(imageRequest).drawable
                    }
                    return if (drawable != null) {
                        val w = width
                        val h: Int = AvatarImageLoader.scaledSize(
                            drawable.intrinsicWidth.toFloat(),
                            drawable.intrinsicHeight.toFloat(),
                            w
                        )
                        val response = WebResourceResponse("image/gif", "UTF-8", bitmapToStream(
                            drawable.toBitmap(w, h),
                            Bitmap.CompressFormat.PNG
                        ))
                        response
                    } else {
                        // If Coil returns no drawable, the WebView fetches the image itself.
                        super.shouldInterceptRequest(view, url)
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    return false
                } else if (url.startsWith("scrollto")) {
                    val height = url.replace("scrollto://", "").toFloat()
                    listener?.onScrollTo(dpToPx(height, context).toInt())
                    return true
                } else {
                    // Every other URL goes to the listener, and the method returns true, so the
                    // WebView never navigates on its own; with no listener the tap does nothing.
                    listener?.onLinkClicked(url)
                }

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after each load, including showHtml, so styles and click handlers are
                // injected again for every page.
                addScripts()
            }

        }
        webChromeClient = WebChromeClient()
    }

    /**
     * The CSS comes in as base64 so that quotes or newlines cannot break the JS string, and atob
     * decodes it in the page. onScriptLoaded fires after the style is appended, even when the CSS
     * is empty.
     */
    private fun buildStyleScript(styles: String, light: Boolean): String {
        val script = StringBuilder("javascript:")
        with (script) {
            append("(function() {")
            append("var parent = document.getElementsByTagName('head').item(0);")
            append("var style = document.createElement('style');")
            append("style.type = 'text/css';")
            append("style.innerHTML = window.atob('$styles');")
            append("parent.appendChild(style);")
            append("AndroidCallback.onScriptLoaded();")
            if (!light) {
                append("var body = document.body; ")
                append("body.classList.add(\"dark-theme\");")
            }
            append("})()")
        }
        return script.toString()
    }

    private fun addScripts() {
        // Launched on Main; only the fetch moves to IO, so loadUrl runs on the UI thread as
        // WebView requires.
        CoroutineScope(coroutineContext).launch {
            val css = withContext(Dispatchers.IO) {
                val styles: ByteArray = try {
                    URL("https://styles.example/assets/css/sdk/main.min.css").openStream().use {
                        it.buffered().readBytes()
                    }
                } catch (e: Exception) {
                    // If the remote fetch throws, the bundled kb.css is used; if that also fails,
                    // empty CSS is still injected, so the ready callback still fires.
                    try {
                        context.assets.open("kb.css").use { it.buffered().readBytes() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@withContext ""
                    }
                }
                try {
                    Base64.encodeToString(styles, Base64.NO_WRAP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            try {
                // Both are javascript: URLs run in the current page; the styles go in before the
                // click handlers.
                loadUrl(buildStyleScript(css, lightTheme))
                loadUrl(clickHandlerScript())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun scrollHelperScript() = """
        function getOffset(el) {
            const rect = el.getBoundingClientRect();
            return {
                top: rect.top + window.pageYOffset,
                left: rect.left + window.pageXOffset
            };
        }
        function makeItScroll(id) {
             var element = document.getElementById(id)
             var offsetTop = getOffset(element).top
             window.location = "scrollto://"+offsetTop
        }
    """.trimIndent()

    private fun buildHtml(html: String): String {
        // Matches anchors made of word characters, '|' or '-'. For example, href="#intro-1"
        // becomes href="javascript:makeItScroll('intro-1');". Protocol-relative sources get an
        // explicit https scheme.
        val regex = "href=\"#([\\w|-]+)\"".toRegex()
        val fixed = html.replace(regex) {
            "href=\"javascript:makeItScroll('${it.groups[1]?.value ?: ""}');\""
        }.replace("src=\"//", "src=\"https://")
        return "<!DOCTYPE HTML>\n<html><head></head><body><div id=\"div\" class=\"content\">$fixed</div><script>${scrollHelperScript()}</script></body></html>"
    }

    /**
     * Handlers attach only to img elements present at injection time; images added later get none.
     */
    private fun clickHandlerScript(): String {
        val script = StringBuilder("javascript:")
        script.append("(function()")
        script.append("{")
        script.append(
            "var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){AndroidCallback.onImageClicked(this.src);}}"
        )
        script.append("})()")
        return script.toString()
    }

    fun showHtml(data: String) {
        val fixedHtml = buildHtml(data)
        loadDataWithBaseURL(null, fixedHtml, "text/html; charset=utf-8", "UTF-8", null)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
        // The old interface and bridge are removed first, so a pending ready callback from the old
        // bridge is cancelled; a null listener leaves no AndroidCallback at all.
        removeJavascriptInterface("AndroidCallback")
        bridge?.detach()
        bridge = listener?.let {
            ScriptBridge(it).also { bridge ->
                addJavascriptInterface(bridge, "AndroidCallback")
            }
        }
    }

    fun setTheme(theme: HCTheme) {
        // Only stored here; it takes effect at the next style injection when the page finishes.
        val isBackPredominantLight = TextColors.isLightColor(theme.messageArea.backgroundColor)
        lightTheme = isBackPredominantLight
    }

    interface Listener {
        fun onContentReady()
        fun onScrollTo(position: Int)
        fun onLinkClicked(url: String)
        fun onImageClicked(src: String)
    }

    class ScriptBridge(listener: Listener?) {

        var listener: Listener? = listener
            private set

        private val handler = Handler(Looper.getMainLooper())
        private val readyRunnable = Runnable {
            listener?.onContentReady()
        }

        fun detach() {
            handler.removeCallbacks(readyRunnable)
            listener = null
        }

        @JavascriptInterface
        fun onScriptLoaded() {
            // Each call schedules another run 500 ms later; detach removes any run still pending.
            handler.postDelayed(readyRunnable, 500)
        }

        @JavascriptInterface
        fun onImageClicked(src: String) {
            listener?.onImageClicked(src)
        }

        companion object
    }

}
