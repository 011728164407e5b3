/*
 * Describes a reflectively callable function. It can be invoked with positional arguments or with
 * an argument map, and it exposes its parameters, return type, type parameters, visibility and
 * modifier flags.
 */
package com.synevik.library

import kotlin.reflect.KAnnotatedElement as ReflectElement
import kotlin.reflect.KType as ReflectType
import kotlin.reflect.KVisibility as Visibility

interface ReflectFunction<out R: Any?> : ReflectElement {
    abstract fun call(vararg args: Any?): R
    abstract fun callBy(args: Map<Any, Any?>): R
    val parameters: List<Any>
    val returnType: ReflectType
    val typeParameters: List<Any>
    val visibility: Visibility?
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
}
