/*
 * Turns camera Image frames into Bitmaps. toBitmap decodes a JPEG frame straight from its first
 * plane. toYuvImage repacks a YUV_420_888 frame into an NV21 YuvImage, which toJpegBitmap then
 * compresses at quality 100 and decodes. Both Image converters throw IllegalArgumentException on
 * any other format.
 */
package com.synevik.library

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image

import java.io.ByteArrayOutputStream

object ImageConverter {
    fun toBitmap(image: Image): Bitmap {
        if (image.format != ImageFormat.JPEG) {
            throw IllegalArgumentException("Invalid image format. Must be JPEG")
        }
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
    }

    fun YuvImage.toJpegBitmap(): Bitmap {
        val os = ByteArrayOutputStream()
        compressToJpeg(Rect(0, 0, width, height), 100, os)
        return BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.size())
    }

    fun toYuvImage(image: Image): YuvImage {
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException("Invalid image format")
        }

        val width = image.width
        val height = image.height

        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]

        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer

        // NV21 is a full Y plane followed by interleaved VU at quarter resolution, so a 640x480
        // frame needs 307200 + 153600 = 460800 bytes.
        val numPixels = (width * height * 1.5f).toInt()
        val nv21 = ByteArray(numPixels)

        //copy Y
        var rowStride = yPlane.rowStride
        var pixelStride = yPlane.pixelStride
        var pos = 0

        for (row in 0 until height) {
            for (col in 0 until width) {
                // Row and pixel strides skip any padding, so each output Y row is tightly packed.
                nv21[pos++] = yBuffer[row * rowStride + col * pixelStride]
            }
        }

        //copy VU
        rowStride = uPlane.rowStride
        pixelStride = uPlane.pixelStride
        val halfWidth = width / 2
        val halfHeight = height / 2

        for (row in 0 until halfHeight) {
            for (col in 0 until halfWidth) {
                // V bytes are read with the U plane's strides, and each pair is written V then U,
                // the order NV21 uses.
                val bufferPos = row * rowStride + col * pixelStride
                nv21[pos++] = vBuffer[bufferPos] // V
                nv21[pos++] = uBuffer[bufferPos] // U
            }
        }

        return YuvImage(nv21, ImageFormat.NV21, width, height, null)
    }
}
