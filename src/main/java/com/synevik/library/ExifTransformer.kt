/*
 * Reads EXIF orientation from an image and redraws a bitmap so that it is mirrored and rotated
 * upright. readOrientation returns a StateFlagCounter that pairs the flip flag with the rotation
 * degrees, or the default when shouldRotate declines. applyOrientation takes that result, builds a
 * matrix about the bitmap centre and draws into a new bitmap.
 */
package com.synevik.library

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.exifinterface.media.ExifInterface

internal object ExifTransformer {
    private val paint = android.graphics.Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    fun readOrientation(
        filePath: String,
        source: com.synevik.library.BufferedByteSource,
        policy: com.synevik.library.ReadPolicy,
    ): com.synevik.library.StateFlagCounter {
        return if (com.synevik.library.shouldRotate(policy, filePath)) {
            val exif = ExifInterface(com.synevik.library.ExhaustibleInputStream(source.peek().inputStream()))
            com.synevik.library.StateFlagCounter(exif.isFlipped, exif.rotationDegrees)
        } else com.synevik.library.StateFlagCounter.DEFAULT
    }

    fun applyOrientation(bitmap: android.graphics.Bitmap, flags: com.synevik.library.StateFlagCounter): android.graphics.Bitmap {
        val transformable = flags.isEnabled || isRotated(flags)
        if (!transformable) return bitmap
        else {
            val matrix = Matrix()
            val cx = bitmap.width / 2.0f
            val cy = bitmap.height / 2.0f
            if (flags.isEnabled) {
                // The mirror is applied before the rotation, so the rotation acts on the already
                // flipped image.
                matrix.postScale(-1.0f, 1.0f, cx, cy)
            }
            if (isRotated(flags)) {
                matrix.postRotate(flags.count.toFloat(), cx, cy)
            }
            val mappedBounds = android.graphics.RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat())
            // After the rotation the content may sit off the origin. For example, a 100x50 bitmap
            // rotated 90 degrees about (50,25) maps to bounds left 25, top -25, so it is
            // translated by (-25, 25).
            matrix.mapRect(mappedBounds)
            // Move the transformed content back to the origin of the new bitmap
            if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
            }
            val result =
                if (isSwappedDimensions(flags)) android.graphics.Bitmap.createBitmap(bitmap.height, bitmap.width, com.synevik.library.BitmapConfigs.configOf(bitmap))
                else android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, com.synevik.library.BitmapConfigs.configOf(bitmap))
            Canvas(result).drawBitmap(bitmap, matrix, paint)
            // The input bitmap is recycled, so callers must use only the returned bitmap
            // afterwards.
            bitmap.recycle()
            return result
        }
    }
}
