/*
 * Empties the builder by setting its length to zero and returns it for chaining.
 */
package com.synevik.library

internal fun StringBuilder.clear(): StringBuilder = apply { setLength(0) }
