/*
 * Declares one capability check whose implementations report availability as a Boolean.
 */
package com.synevik.library

interface AdvancedConfig {
    fun isAvailable(): Boolean
}
