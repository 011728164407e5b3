/*
 * Exposes an array's standard iterator through a plain function taking the array.
 */
package com.synevik.library

fun <T> iteratorOf(array: Array<T>): Iterator<T> = array.iterator()
