/*
 * Builds a coroutine context element that pairs this ThreadLocal with the given value.
 */
package com.synevik.library

import kotlinx.coroutines.ThreadContextElement

fun <T> ThreadLocal<T>.asContextElement(value: T): ThreadContextElement<T> =
    ThreadLocalElement(value, this)
