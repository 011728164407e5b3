package com.synevik.library

internal interface ClassHolder : pd1 {
    /**
     * Returns the backing Java class for this holder.
     */
    fun getJavaClass(): Class<*>
}
