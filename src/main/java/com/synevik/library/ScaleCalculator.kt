/*
 * Computes how to resize a source image to a target size: a power-of-two decode sample size, and
 * exact scale factors in double, int-input or float form. FILL covers the target, and FIT stays
 * inside it.
 */
package com.synevik.library

import androidx.annotation.Px
import kotlin.math.max
import kotlin.math.min

object ScaleCalculator {
    /**
     * @return The sample size integer persist to min or max pow of 2.
     *
     * The result no lower than 1.
     */
    @JvmStatic
    fun computeSampleSize(
        @Px srcWidth: Int, @Px srcHeight: Int,
        @Px dstWidth: Int, @Px dstHeight: Int,
        scaleMode: ScaleMode
    ): Int {
        // Integer division floors each ratio; a zero dstWidth or dstHeight throws
        // ArithmeticException.
        val widthRatio = srcWidth / dstWidth
        val heightRatio = srcHeight / dstHeight
        // Rectify the width ratio and height ratio.
        val widthRatioSafe = Integer.highestOneBit(widthRatio)
        val heightRatioSafe = Integer.highestOneBit(heightRatio)
        // Decides the max/min sample size for decode.
        val sampleSize = when (scaleMode) {
            ScaleMode.FILL -> min(widthRatioSafe, heightRatioSafe)
            ScaleMode.FIT -> max(widthRatioSafe, heightRatioSafe)
        }
        // A source smaller than the target gives ratio 0, so the result is raised to 1.
        return sampleSize.coerceAtLeast(1)
    }

    @JvmStatic
    fun computeScaleDouble(
        @Px srcWidth: Double, @Px srcHeight: Double,
        @Px dstWidth: Double, @Px dstHeight: Double,
        scaleMode: ScaleMode
    ): Double {
        // Ratios are dst over src, the inverse of the sample size, so FILL takes max and FIT takes
        // min. For example, 200x100 into 100x100 gives 0.5 and 1.0, so FILL gives 1.0 and FIT
        // gives 0.5.
        val widthRatio: Double = dstWidth / srcWidth
        val heightRatio: Double = dstHeight / srcHeight

        return when (scaleMode) {
            ScaleMode.FILL -> max(widthRatio, heightRatio)
            ScaleMode.FIT -> min(widthRatio, heightRatio)
        }
    }

    @JvmStatic
    fun computeScaleInt(
        @Px srcWidth: Int, @Px srcHeight: Int,
        @Px dstWidth: Int, @Px dstHeight: Int,
        scaleMode: ScaleMode
    ): Double {
        val widthRatio: Double = dstWidth.toDouble() / srcWidth
        val heightRatio: Double = dstHeight.toDouble() / srcHeight

        return when (scaleMode) {
            ScaleMode.FILL -> max(widthRatio, heightRatio)
            ScaleMode.FIT -> min(widthRatio, heightRatio)
        }
    }

    @JvmStatic
    fun computeScaleFloat(
        @Px srcWidth: Float, @Px srcHeight: Float,
        @Px dstWidth: Float, @Px dstHeight: Float,
        scaleMode: ScaleMode
    ): Float {
        val widthRatio: Float = dstWidth / srcWidth
        val heightRatio: Float = dstHeight / srcHeight

        return when (scaleMode) {
            ScaleMode.FILL -> max(widthRatio, heightRatio)
            ScaleMode.FIT -> min(widthRatio, heightRatio)
        }
    }
}
