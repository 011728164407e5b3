/*
 * Reads and replaces a single nullable string value.
 */
package com.synevik.library

interface DomainRepository {
    fun get(): String?

    fun setValue(value: String?)
}
