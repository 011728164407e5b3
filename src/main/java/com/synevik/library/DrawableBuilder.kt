/*
 * Base for fluent builders. The self-type parameter T lets setDrawable return the concrete
 * subclass, so calls can be chained.
 */
package com.synevik.library

import android.graphics.drawable.Drawable

abstract class DrawableBuilder<T: DrawableBuilder<T>> {
    
    protected var drawable: Drawable? = null
        private set
    
    fun setDrawable(drawable: Drawable): T{
        this.drawable = drawable
        return this as T
    }

}
