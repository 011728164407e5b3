/*
 * Builds Koin parameter holders, either empty or from values.
 */
package com.synevik.library

import org.koin.core.parameter.ParametersHolder as CloseableHolder

fun empty(): CloseableHolder {
    return CloseableHolder()
}

/**
 * The varargs are copied into a mutable list.
 */
fun of(vararg parameters: Any): CloseableHolder {
    return CloseableHolder(parameters.toMutableList())
}
