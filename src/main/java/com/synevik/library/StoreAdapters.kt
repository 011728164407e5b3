/*
 * Helpers that create a default store and wrap sources in their buffered implementations.
 */
package com.synevik.library

internal fun createMutableStore(): Source = DefaultSource()

internal fun Source.asFlowFromRx(): BufferedOutput = BufferedOutputImpl(this)

internal fun InputSource.singleFromRx(): BufferedSource = BufferedSourceImpl(this)
