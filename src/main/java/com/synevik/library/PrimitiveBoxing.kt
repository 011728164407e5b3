/*
 * Boxes primitives into Java wrapper objects; Int and Long use wrapper constructors, building a
 * new instance each call.
 */
@file:Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")

package com.synevik.library

internal fun Boolean.boxBoolean(): Boolean? = this

internal fun Int.boxInt(): java.lang.Integer = java.lang.Integer(this)

internal fun Long.boxLong(): java.lang.Long = java.lang.Long(this)
