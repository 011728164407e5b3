/*
 * Helpers that decide whether to read image rotation and whether a rotation swaps the width and
 * height.
 */
package com.synevik.library

private val SUPPORTED_MIME_TYPES = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

internal val Options.isRotated: Boolean
    get() = rotated > 0


internal fun Options.isSwappedDimensions(): Boolean = rotated == 90 || rotated == 270

/**
 * Under RESPECT_PERFORMANCE, only the four listed MIME types are read, so a null or other type
 * yields false; for example, image/png returns false.
 */
internal fun shouldRotate(readPolicy: ReadPolicy, mimeType: String?): Boolean = when (readPolicy) {
    ReadPolicy.IGNORE -> false
    ReadPolicy.RESPECT_PERFORMANCE -> mimeType != null && mimeType in SUPPORTED_MIME_TYPES
    ReadPolicy.RESPECT_ALL -> true
}
