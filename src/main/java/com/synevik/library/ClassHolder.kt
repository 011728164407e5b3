/*
 * Declaration container that can also return its backing Java class.
 */
package com.synevik.library

import kotlin.reflect.KDeclarationContainer

internal interface ClassHolder : KDeclarationContainer {
    fun getJavaClass(): Class<*>
}
