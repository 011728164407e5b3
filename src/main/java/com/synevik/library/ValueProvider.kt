/*
 * Contract for anything that supplies an optional string value.
 */
package com.synevik.library

interface ValueProvider {
    val value: String?
}
