/*
 * Extension functions that wrap each source kind in its adapter.
 */
package com.synevik.library

fun <T> ProviderSource<T>.asProvider(): Provider<T> = SourceProvider(this, null)

fun <T> ConsumerSource<T>.asConsumer(): Consumer<T> = SourceConsumer(this, null)
