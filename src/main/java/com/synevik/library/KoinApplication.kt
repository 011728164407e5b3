/*
 * Owns one Menu registry that modules are loaded into, with replacement of existing definitions
 * always enabled. load registers the modules, and only when the logger accepts INFO does it time
 * the load and log the definition count. clear closes the registry.
 */
package com.synevik.library

class KoinApplication private constructor() {

    private val registry = Menu()
    private val replaceExisting: Boolean = true

    companion object {
        /**
         * KoinApplication factory
         */
        fun create() = KoinApplication()
    }

    private fun registerModules(modules: List<KoinModule>) {
        getRegistry().loadModules(modules, replaceExisting)
    }

    fun getRegistry() = registry

    fun load(modules: List<KoinModule>): KoinApplication {
        val koinLogger = registry.logger()
        if (koinLogger.isLoggable(LogLevel.INFO)) {
            val startTime = PlatformClock.nanoTime()
            registerModules(modules)
            // Dividing nanoseconds by 1E06 gives milliseconds, so 2,500,000 ns is logged as 2.5
            // ms.
            val duration: Double = (PlatformClock.nanoTime() - startTime) / 1E06
            val count = getRegistry().instanceRegistry().size()
            registry.logger().log(LogLevel.INFO, "loaded $count definitions in $duration ms")
        } else {
            registerModules(modules)
        }
        return this
    }

    fun clear() {
        getRegistry().close()
    }
}
