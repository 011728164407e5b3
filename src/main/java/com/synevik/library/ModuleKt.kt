/*
 * Creates a KoinModule, runs the declaration block on it and returns it.
 */
package com.synevik.library

fun createModule(override: Boolean = false, moduleDeclaration: KoinModule.() -> Unit): KoinModule {
    val module = KoinModule(override)
    moduleDeclaration(module)
    return module
}
