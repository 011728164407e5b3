/*
 * Pairs a device request with a request id; only the request is exposed.
 */
package com.synevik.library

internal class IdentifiedData(private val requestId: Int, private val data: DeviceRequest) {
    fun getData(): DeviceRequest {
        return data
    }
}
