/*
 * A coil image Target that also exposes an optional Drawable icon.
 */
package com.synevik.library

import android.graphics.drawable.Drawable
import coil.target.Target as BaseProvider

interface IconProvider : BaseProvider {
    val icon: Drawable?
}
