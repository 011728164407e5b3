package com.synevik.library

import android.graphics.Bitmap

 internal interface BitmapProcessor {
  val key: String

  suspend fun process(bitmap: Bitmap, conversation: Conversation): Bitmap
}
