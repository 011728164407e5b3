/*
 * A no-op Task reporting the constructor's value as its count.
 */
package com.synevik.library

class FixedIdentity(private val value: Int) : Task {
    override fun run() { }
    override val count: Int get() = value
}
