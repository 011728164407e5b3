package com.synevik.library

import android.graphics.Bitmap

/** A photo in the device's gallery, as the picker lists it (newest first by its id). */
internal class ImageItem(id: Long, attachment: Attachment) : TimedValue(id, attachment)

/** A video in the device's gallery, with its length ("mm:ss") and a small thumbnail. */
internal class VideoItem(id: Long, attachment: Attachment, val duration: String, val thumbnail: Bitmap?) :
    TimedValue(id, attachment)
