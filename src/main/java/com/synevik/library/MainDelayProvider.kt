/*
 * Chooses once, at initialization, the Delay for main-thread timing.
 */
package com.synevik.library

internal object MainDelayProvider {
    private val delayEnabled: Boolean =
        systemProp("kotlinx.coroutines.main.delay", false)

    private val mainDelay: Delay = createMainDelay()

    @JvmStatic
    private fun createMainDelay(): Delay {
        if (!delayEnabled) return DefaultExecutor

        val main = Dispatchers.Main
        // Dispatchers.Main is used only when the property is on and Main is present and implements
        // Delay.
        return if (!main.isMissing() && main is Delay) main else DefaultExecutor
    }

    @JvmStatic
    fun getMainDelay(): Delay = mainDelay
}
