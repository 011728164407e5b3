/*
 * Reports its length as -1 on every request, after invoking the given callback each time.
 */
package com.synevik.library

internal class UnknownLengthSource(
    val path: String?,
    val sizeKnown: Boolean,
    val onLengthRequested: () -> Unit
) : LengthSourceBase(path, sizeKnown) {
    override fun getLength(): Long {
        onLengthRequested()
        return -1
    }
}
