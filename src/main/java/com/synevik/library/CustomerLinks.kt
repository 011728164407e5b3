package com.synevik.library

/**
 * Tags default to an empty list, so a missing key never gives null. The device value may be null.
 */
data class CustomerLinks(
    @nx2("device") val device: Int? = null,
    @nx2("tags") val tags: List<Int> = emptyList()
) {
    override fun toString(): String = "NCustomerLinks(device=$device, tags=$tags)"
}
