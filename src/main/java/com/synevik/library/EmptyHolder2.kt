/*
 * Open subclass of BaseHolder that adds no members of its own.
 */
package com.synevik.library

internal open class EmptyHolder2 : BaseHolder()
