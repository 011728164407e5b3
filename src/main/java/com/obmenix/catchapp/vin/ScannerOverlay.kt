package com.obmenix.catchapp.vin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.obmenix.dekraopelapp.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Darkened overlay with a clear scan box and a blinking scan line.
 */
class ScannerOverlay(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * based on width
     */
    // Overlay yüzdeleri (parent layout'un width ve height ına göre)
    var boxRatio = 0.25f

    /**
     * based on box height
     */
    private val boxInnerRatio = 0.25f

    /**
     * based on width
     */
    var scanMarginPercent = 0.1f

    @ColorInt
    private var accentColor: Int? = null

    /**
     * Returns percent value.<br></br>
     * width * percent = final width
     */
    var widthPercent = 0f
        private set

    /**
     * Returns percent value.<br></br>
     * height * percent = final height
     */
    var heightPercent = 0f
        private set
    private var viewSizeListener: ((Int, Int, Float, Float) -> Unit)? = null

    /**
     * The alpha ping-pongs through these levels, holding each end for two frames: 90, 170, 255,
     * 255, 170, 90, 0, 0, 90 and so on. At one frame per 100 ms, a full cycle takes 800 ms.
     */
    private val alphaLevels = listOf(0, 90, 170, 255)
    private val alphaIndex = AtomicInteger(0) // Thread safe
    private val ascending = AtomicBoolean(true)

    // Rect vars
    private var rectLeft = 0f
    private var rectTop = 0f
    private var rectRight = 0f
    private var rectBottom = 0f
    private var rectInner = 0f

    // Cached Bitmap values for use less GC
    private var overlayBitmap: Bitmap? = null
    private var overlayCanvas: Canvas? = null

    @ColorInt
    private var lineColor: Int? = null
    private val overlayPaint: Paint
    private val clearPaint: Paint
    private val scanLinePaint: Paint
    private val scanBorderPaint: Paint
    private val scanBorderInnerPaint: Paint

    private val scanBorderLength = 10f

    // Horizontal margin of the scan line inside the box
    private val strokeLineLeftMargin = scanBorderLength * 3

    private val strokeLineWidth = 2f

    // Delay for canvas invalidate
    private val scanningPeriod = 100L

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ScannerOverlay, 0, 0
        )
        // Red is used when the attribute is not set in XML.
        accentColor = typedArray.getColor(
            5,
            Color.RED
        )
        lineColor = typedArray.getColor(
            0,
            Color.RED
        )

        typedArray.recycle()
        // For use less GC overhead
        overlayPaint = Paint().apply {
            color = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.black_transparent), 204
            )
        }
        clearPaint = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.transparent)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        scanLinePaint = Paint().apply {
            // Set default line color using from attrs.xml
            color = lineColor ?: Color.RED
            style = Paint.Style.STROKE
            strokeWidth = strokeLineWidth
        }
        scanBorderPaint = Paint().apply {
            color = accentColor ?: Color.RED
            style = Paint.Style.STROKE
            // For outer borders
            strokeWidth = 10f
        }
        // Clears the middle of each border side, so only corner brackets of length rectInner
        // remain visible from the outer border.
        scanBorderInnerPaint = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.transparent)
            style = Paint.Style.STROKE
            // For inner borders
            strokeWidth = 10f
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Scan line alpha transition, stepping up and down through [alphaLevels]
     */
    private fun nextScanLineAlpha(): Int {
        val nextAlpha: Int
        if (ascending.get()) {
            val currentIndex = alphaIndex.incrementAndGet()
            // Stepping past the last level clamps to it and reverses direction, so the index
            // always stays within the list bounds.
            if (currentIndex > alphaLevels.size - 1) {
                nextAlpha = alphaLevels[alphaLevels.size - 1]
                alphaIndex.set(alphaLevels.size - 1)
                ascending.set(false)
            } else {
                nextAlpha = alphaLevels[currentIndex]
            }
        } else {
            val currentIndex = alphaIndex.decrementAndGet()
            if (currentIndex < 0) {
                nextAlpha = alphaLevels[0]
                alphaIndex.set(0)
                ascending.set(true)
            } else {
                nextAlpha = alphaLevels[currentIndex]
            }
        }
        return nextAlpha
    }

    private fun initOverlayCanvas() {
        // The bitmap is created at the size the view has on its first draw. createBitmap throws if
        // width or height is zero.
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            overlayCanvas = Canvas(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reusing one bitmap and canvas avoids allocating on every 100 ms frame.
        if (overlayBitmap == null) {
            initOverlayCanvas()
        }
        // Set background transparent overlay color
        // Draw background overlay
        overlayCanvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        // Draw clear rect inside overlay
        overlayCanvas?.drawRect(rectLeft, rectTop, rectRight, rectBottom, clearPaint)
        // Draw outer scan border
        overlayCanvas?.drawRect(rectLeft, rectTop, rectRight, rectBottom, scanBorderPaint)
        // Draw inner scan border vertical
        overlayCanvas?.drawRect(
            rectLeft + rectInner, rectTop, rectRight - rectInner, rectBottom, scanBorderInnerPaint
        )
        // Draw inner scan border horizontal
        overlayCanvas?.drawRect(
            rectLeft, rectTop + rectInner, rectRight, rectBottom - rectInner, scanBorderInnerPaint
        )
        // Draw scan line
        scanLinePaint.alpha = nextScanLineAlpha()
        // The line sits at half the view height, which is the box centre because the box is
        // centred vertically. It is inset strokeLineLeftMargin (30) from each side.
        overlayCanvas?.drawLine(
            rectLeft + strokeLineLeftMargin,
            height / 2f,
            rectRight - strokeLineLeftMargin,
            height / 2f,
            scanLinePaint
        )
        canvas?.drawBitmap(overlayBitmap!!, 0f, 0f, overlayPaint)
        // Each draw schedules the next one, keeping the blink running for as long as the view is
        // drawn.
        postInvalidateDelayed(scanningPeriod)
    }

    /**
     * Tarama kutusunun konumunu hesaplar ve kutunun view'e oranlarını listener fonksiyonuna iletir.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: with w = 1000 and margin 0.1, the box is 900 wide and 900 × 0.25 = 225 high.
        // Its left edge is 50 and its top is (h − 225) / 2.
        val scanBoxWidth = w - w * scanMarginPercent
        val scanBoxHeight = scanBoxWidth * boxRatio
        rectLeft = (w - scanBoxWidth) / 2
        rectRight = rectLeft + scanBoxWidth
        rectTop = (h - scanBoxHeight) / 2
        rectBottom = rectTop + scanBoxHeight

        // Corner length is a quarter of the box height, 56.25 in the example above, capped at 100
        // for tall boxes.
        rectInner = (rectBottom - rectTop) * boxInnerRatio
        if (rectInner > 100f) {
            rectInner = 100f
        }

        // Box size in percentage
        widthPercent = if (width != 0) scanBoxWidth / width else 0f
        heightPercent = if (height != 0) scanBoxHeight / height else 0f

        // Send event
        viewSizeListener?.invoke(width, height, widthPercent, heightPercent)

        // Redraws right away so the box follows the new size.
        invalidate()
    }

    /**
     * @param onViewSizeChanged (View width, View height, Box size percentage / width, Box size percentage / height)
     */
    fun setOnViewSizeChanged(onViewSizeChanged: (Int, Int, Float, Float) -> Unit) {
        viewSizeListener = onViewSizeChanged
    }
}
