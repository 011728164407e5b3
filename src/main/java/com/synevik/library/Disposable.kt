/*
 * Declares one method, dispose, taking no arguments and returning nothing.
 */
package com.synevik.library

 interface Disposable {
    fun dispose()
}
