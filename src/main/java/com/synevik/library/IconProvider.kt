package com.synevik.library

import android.graphics.drawable.Drawable

/**
 * The icon may be null.
 */
interface IconProvider : BaseProvider {
    val icon: Drawable?
}
