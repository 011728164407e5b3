/*
 * Hooks that either return the given reference unchanged or wrap a Java class in dt or q72. g
 * renders a lambda's type as text.
 */
package com.synevik.library

internal open class cp2 {
    open fun a(reference: kotlin.jvm.internal.b): qd1 = reference

    open fun b(javaClass: Class<*>): nd1 = dt(javaClass)

    open fun c(javaClass: Class<*>, name: String): pd1 = q72(javaClass, name)

    open fun d(reference: kotlin.jvm.internal.c): xd1 = reference

    open fun e(reference: gj2): zd1 = reference

    open fun f(reference: kotlin.jvm.internal.d): ae1 = reference

    open fun g(lambda: ew0): String {
        // Throws if the lambda's class implements no generic interface.
        val interfaceName = lambda.javaClass.genericInterfaces[0].toString()
        // Strips the "kotlin.jvm.functions." prefix from the implemented interface name
        return if (interfaceName.startsWith("kotlin.jvm.functions.")) interfaceName.substring(21) else interfaceName
    }

    open fun h(lambda: ue1): String = g(lambda)
}
