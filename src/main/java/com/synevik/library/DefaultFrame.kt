/*
 * Open subclass of bx that declares no members of its own.
 */
package com.synevik.library

internal open class DefaultFrame : bx()
