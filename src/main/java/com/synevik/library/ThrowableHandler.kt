/*
 * Abstract Throwable callback; subclasses supply handleError and invoke.
 */
package com.synevik.library

abstract class ThrowableHandler : (Throwable) -> Unit {
    abstract fun handleError(throwable: Throwable)
}
