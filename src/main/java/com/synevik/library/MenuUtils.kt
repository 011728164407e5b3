package com.synevik.library

/**
 * A null receiver or null item list counts as zero items, giving false.
 */
fun MenuContent?.hasMultipleItems(): Boolean {
    return (this?.items?.size ?: 0) > 1
}
