/*
 * Decodes SVG data into a bitmap drawable sized from the request or from the image's own
 * dimensions. The factory accepts data by MIME token or content check and passes its flag on as
 * useViewBox; await then parses the stream, takes intrinsic width and height from the viewBox or
 * the document size, works out a target size, scales to fit, and renders into a new bitmap with
 * optional CSS from the options.
 */
package com.synevik.library

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.toDrawable
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.runInterruptible

class SvgDecoder(
    private val source: ImageSource,
    private val options: ImageOptions,
    val useViewBox: Boolean
) : Loader {

    /**
     * Parsing and rendering block, so they run inside runInterruptible, letting coroutine
     * cancellation interrupt the thread.
     */
    override suspend fun await(): LoadResult {
        return runInterruptible {
            // use closes the source once parsing finishes, before any rendering.
            val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }
            val viewBox = svg.documentViewBox

            val svgWidth: Float
            val svgHeight: Float
            if (useViewBox && viewBox != null) {
                svgWidth = viewBox.width()
                svgHeight = viewBox.height()
            } else {
                svgWidth = svg.documentWidth
                svgHeight = svg.documentHeight
            }

            val (dstWidth, dstHeight) = calculateSize(svgWidth, svgHeight, options.scale)

            val dstBitmapWidth: Int
            val dstBitmapHeight: Int
            // With no positive intrinsic size the target is rounded directly: a document with zero
            // width and height and an empty requested size gets a 512 by 512 bitmap.
            if (svgWidth > 0 && svgHeight > 0) {
                val scale = ScaleCalculator.computeScaleFloat(svgWidth, svgHeight, dstWidth, dstHeight, options.scale)
                dstBitmapWidth = (scale * svgWidth).toInt()
                dstBitmapHeight = (scale * svgHeight).toInt()
            } else {
                dstBitmapWidth = MathUtils.round(dstWidth)
                dstBitmapHeight = MathUtils.round(dstHeight)
            }

            // Gives a viewBox-less document one matching its intrinsic size, so with width and
            // height at 100% the content scales to fill the bitmap instead of drawing at native
            // size.
            if (viewBox == null && svgWidth > 0 && svgHeight > 0) {
                svg.setDocumentViewBox(0f, 0f, svgWidth, svgHeight)
            }
            svg.setDocumentWidth("100%")
            svg.setDocumentHeight("100%")

            val bitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapHeight, options.config.toBitmapConfig())
            val renderOptions = CssUtils.toCss(options.parameters)?.let { css ->
                RenderOptions().css(css)
            }
            svg.renderToCanvas(Canvas(bitmap), renderOptions)

            val drawable = bitmap.toDrawable(options.context.resources)

            LoadResult(drawable = drawable, isSampled = true)
        }
    }

    /**
     * An empty requested size falls back to the intrinsic dimensions, each replaced by
     * DEFAULT_SIZE when not positive; 0 by 300 becomes 512 by 300.
     */
    private fun calculateSize(svgWidth: Float, svgHeight: Float, scale: ScaleMode): Pair<Float, Float> {
        val size = options.size
        return if (size.isEmpty()) {
            (if (svgWidth > 0) svgWidth else DEFAULT_SIZE) to
                if (svgHeight > 0) svgHeight else DEFAULT_SIZE
        } else {
            size.width.toPixels(scale) to size.height.toPixels(scale)
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 512f
    }

    class Factory @JvmOverloads constructor(
        private val allowFallback: Boolean = true
    ) : Loader.Factory {

        override fun create(data: ChannelKey, options: ImageOptions, fetchContext: FetchContext): Loader? {
            if (!data.isSvg()) return null

            return SvgDecoder(
                source = data.source(),
                options = options,
                useViewBox = allowFallback,
            )
        }

        /**
         * Either the declared MIME type or a check of the source content marks the data as SVG.
         */
        private fun ChannelKey.isSvg(): Boolean = token == "image/svg+xml" || ScaleCalculator.isSvg(source().source())

        /**
         * Factories with the same flag compare equal, so they are interchangeable wherever
         * compared or used as keys.
         */
        override fun equals(other: Any?) = other is Factory && allowFallback == other.allowFallback
        override fun hashCode() = allowFallback.hashCode()
    }
}
