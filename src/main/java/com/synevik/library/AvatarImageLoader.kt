/*
 * Wraps the app-wide Coil loader for avatars and attachments. It configures the singleton loader,
 * queues requests into ImageViews or callbacks, draws text placeholder bitmaps, and finds files in
 * Coil's disk cache. Every load goes through Coil.imageLoader(context), so initImageLoader must
 * run first for its decoders and cache setting to apply. Cache lookups match file names against
 * the SHA-256 hex of the parsed URL plus a .0 or .1 suffix, and readContentType scans the .0 file
 * for a content-type header.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toFile
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.target.Target
import coil.transition.CrossfadeTransition
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okio.ByteString.Companion.encodeUtf8
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.utils.image.coil.target.ResizeTarget
import java.io.File
import kotlin.math.roundToInt

object AvatarImageLoader {

    /**
     * Gives a file Uri only when the path names a file that exists, so null or nonexistent paths
     * give null.
     */
    private fun uriFromPath(path: String?): Uri? = path?.let { File(it) }?.takeIf(File::exists)?.let(Uri::fromFile)

    // Looks in the image disk cache for the last file whose name ends with [ext] and contains the URL's cache key
    @JvmStatic
    fun findCachedUri(url: String, context: Context, ext: String): Uri? {
        // An existing local path wins. Otherwise the text must parse as an HTTP(S) URL, or the
        // result is null. A missing disk cache or an unlistable directory also gives null.
        return uriFromPath(url) ?: url.toHttpUrlOrNull()?.let { parsedUrl ->
            Coil.imageLoader(context).diskCache?.directory?.toFile()?.listFiles()?.run {
                lastOrNull { file ->
                    file.name.let { it.endsWith(ext) && it.contains(parsedUrl.toString().encodeUtf8().sha256().hex()) }
                }
            }?.let(Uri::fromFile)
        }
    }

    @JvmStatic
    fun getCachedUriSuffix0(url: String, context: Context): Uri? {
        return findCachedUri(url, context, ext = ".0")
    }

    @JvmStatic
    fun getCachedUriSuffix1(url: String, context: Context): Uri? {
        return findCachedUri(url, context, ext = ".1")
    }

    // Returns the first content type found in the cached ".0" file of the URL
    @JvmStatic
    fun readContentType(url: String, context: Context): String? {
        val file = getCachedUriSuffix0(url, context)?.toFile()
        if (file?.exists() != true) {
            return null
        }
        // Stops at the first line that matches, so a line with content-type: image/png returns
        // image/png. The prefix must be lowercase.
        return file.bufferedReader().useLines { lines ->
            lines.firstNotNullOfOrNull { REGEX_CONTENT_TYPE.find(it)?.groups?.get(1)?.value }
        }
    }

    @JvmStatic
    fun loadDrawable(context: Context, url: String?, onSuccess: (Drawable) -> Unit, onError: (Drawable?) -> Unit) {
        // ARGB_8888 is forced for the decoded image, and Coil's success and error callbacks are
        // forwarded unchanged to the two lambdas.
        val request =
            ImageRequest.Builder(context)
                .data(url)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        onSuccess.invoke(result)
                    }

                    override fun onError(drawable: Drawable?) {
                        onError.invoke(drawable)
                    }
                }).build()
        Coil.imageLoader(context).enqueue(request)
    }

    @JvmStatic
    fun createTextBitmap(text: String, textColor: Int, backgroundColor: Int, width: Int, height: Int, preferredTextSize: Float = -1f): Bitmap {
        // A non-positive size means no preference, so the text size becomes a third of the width,
        // e.g. about 66.67 for width 200.
        var textSize = preferredTextSize
        if (textSize <= 0f) {
            textSize = width / 3f
        }

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.color = textColor

        // Create bitmap with default size
        val sized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Create static layout contains our text
        val layout = StaticLayout(
            text,
            paint,
            textSize.roundToInt() * 2,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false,
        )
        // Only the first line is measured for centering. The layout wraps at twice the rounded
        // text size, e.g. 134 px for 66.67, so longer text goes onto lines drawn below.
        val lineLeft = layout.getLineLeft(0)
        val lineWidth = layout.getLineWidth(0)
        val lineBottom = layout.getLineBottom(0).toFloat()

        // The canvas is shifted by half the spare room on each axis, less lineLeft. With width
        // 200, line width 80 and lineLeft 0, the text starts at x 60. The first line's bottom
        // serves as the text height.
        val canvas = Canvas(sized)
        canvas.drawColor(backgroundColor)

        // Center text
        canvas.translate((width - lineWidth).div(2) - lineLeft, (height - lineBottom).div(2))
        layout.draw(canvas)

        return sized
    }

    @JvmStatic
    fun createPlaceholderBitmap(
        context: Context,
        @ColorInt color: Int,
        placeholderText: String,
        theme: HCNotificationsTheme.HcNotificationTheme,
        backgroundDrawable: Drawable? = null,
    ): Bitmap {
        // The square is always 200 px with text a third of that size. The theme's placeholder
        // color, when set, overrides the color argument.
        val size = 200
        val backgroundColor = theme.backgroundPlaceholderColor ?: color
        val textColor = theme.textColor
        val builder = com.goodayapps.widget.AvatarDrawable.Builder()
        builder.backgroundDrawable(backgroundDrawable)
        builder.size(size)
        builder.backgroundColor(backgroundColor)
        builder.volumetricType(com.goodayapps.widget.AvatarDrawable.VolumetricType.PLACEHOLDER)
        val textBuilder = com.goodayapps.widget.AvatarDrawable.TextBuilder()
        textBuilder.textSize(size.div(3f))
        textBuilder.text(placeholderText)
        textBuilder.textColor(textColor)
        textBuilder.typeface(ResourcesCompat.getFont(context, FontIds.placeholderFont))
        builder.text(textBuilder.build())
        val avatar = builder.build()

        // The AvatarDrawable is drawn onto a new bitmap of the same size.
        val widget = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        avatar.draw(Canvas(widget))

        return widget
    }

    /**
     * Gives the height that keeps the width/height ratio at width1, e.g. width 400, height 300 and
     * width1 200 give 150.
     */
    @JvmStatic
    fun scaledSize(width: Float, height: Float, width1: Int) = (width1 / width * height).roundToInt()

    @JvmStatic
    fun initImageLoader(context: Context) {
        // Ignores HTTP cache headers when caching. Animated images are decoded with ImageDecoder
        // on API 28 and up and with GifDecoder below that, and SVG is supported on all levels.
        Coil.setImageLoader(
            ImageLoader.Builder(context)
                .respectCacheHeaders(false)
                .components(ComponentRegistry.Builder()
                    .add(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoderDecoder.Factory()
                        } else {
                            GifDecoder.Factory()
                        }
                    )
                    .add(SvgDecoder.Factory())
                    .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun loadImageOrUrl(view: ImageView, url: String?) {
        if (!view.context.isActivityAlive) {
            return
        }

        if (url == null) {
            return
        }

        // Text that wholly matches REGEX_URL goes to Coil as a string, and anything else as a
        // parsed Uri. Both branches crossfade and show DrawableIds.imageError on failure.
        // ResizeTarget is set last, so it replaces the plain view target.
        if (REGEX_URL.matches(input = url)) {
            val builder =
                ImageRequest.Builder(view.context)
                    .data(url)
                    .target(view)
            builder
                .transitionFactory(CrossfadeTransition.Factory())
                .error(DrawableIds.imageError)
                .target(ResizeTarget(view))
            Coil.imageLoader(view.context).enqueue(builder.build())
        } else {
            val builder =
                ImageRequest.Builder(view.context)
                    .data(Uri.parse(url))
                    .target(view)
            builder
                .transitionFactory(CrossfadeTransition.Factory())
                .error(DrawableIds.imageError)
                .target(ResizeTarget(view))
            Coil.imageLoader(view.context).enqueue(builder.build())
        }
    }

    @JvmStatic
    fun loadImageInto(view: ImageView, item: Attachment?) {
        if (!view.context.isActivityAlive) {
            return
        }
        if (item == null) {
            return
        }

        // A transparent 1×1 placeholder is used while loading, and the data comes from
        // item.toUri(). ResizeTarget again replaces the view target.
        val builder = ImageRequest.Builder(view.context).run {
            data(item.toUri()).target(view)
        }.run {
            transitionFactory(CrossfadeTransition.Factory()).placeholder(ColorDrawable(Color.TRANSPARENT)
                .also { it.setBounds(0, 0, 1, 1) }).error(DrawableIds.imageError).target(ResizeTarget(view))
        }
        Coil.imageLoader(view.context).enqueue(builder.build())
    }

    @JvmStatic
    fun loadUrlInto(view: ImageView, imageUrl: String) {
        if (!view.context.isActivityAlive) {
            return
        }

        // Unlike the other loaders, there is no error drawable or ResizeTarget here: the view
        // itself is the target.
        val builder = ImageRequest.Builder(view.context).data(imageUrl).target(view)
        builder.crossfade(true)
        Coil.imageLoader(view.context).enqueue(builder.build())
    }

    /**
     * Captures the type/subtype pair that follows the prefix anywhere in a line.
     */
    private val REGEX_CONTENT_TYPE = "content-type: (\\w+/\\w+)".toRegex()

    private val REGEX_URL = "(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?[a-zA-Z0-9]+([\\-\\.]{1}[a-zA-Z0-9]+)*\\.[a-zA-Z]{2,5}(:[0-9]{1,5})?(?:\\/?\\S*)?".toRegex()
}
