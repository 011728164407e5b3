/*
 * Gathers shared dispatcher instances in one place; fallbackSink is read from its provider on
 * every access.
 */
package com.synevik.library

internal object Defaults {

    @JvmStatic
    val primaryFormat: Dispatcher = PrimaryDispatcher.instance
    val secondaryFormat: Dispatcher = SecondaryDispatcher.instance
    @JvmStatic
    val tertiaryFormat: Dispatcher = TertiaryDispatcher.instance

    @JvmStatic
    val fallbackSink: FallbackDispatcher
        get() = FallbackDispatcherProvider.dispatcher

}
