/*
 * Describes a factory with a name and a priority that builds a Component from a list of factories.
 * create may throw the declared reflection exceptions.
 */
package com.synevik.library

import java.lang.reflect.InvocationTargetException

internal interface ComponentFactory {
    val name: String
    val priority: Int

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun create(components: List<ComponentFactory>): Component
}
