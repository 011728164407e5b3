package com.synevik.library

/** The SDK's debug switch: verbose HTTP logging and debug-only texts while it is on. */
internal object DebugFlags {
    @Volatile
    var enabled = false

    fun isEnabled() = enabled

    fun isDebug() = enabled
}
