/*
 * Reports whether a possibly null LanguageList holds more than one language; a null list or null
 * languages counts as zero.
 */
package com.synevik.library

fun LanguageList?.hasMultipleItems(): Boolean {
    return (this?.languages?.size ?: 0) > 1
}
