/*
 * Declares a keyed, suspending transformation of a Bitmap for a coil Size.
 */
package com.synevik.library

import android.graphics.Bitmap
import coil.size.Size as Conversation

 internal interface BitmapProcessor {
  val key: String

  suspend fun process(bitmap: Bitmap, conversation: Conversation): Bitmap
}
