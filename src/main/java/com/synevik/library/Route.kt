/*
 * Value type grouping an OkHttp Address, a Proxy and a resolved socket address. Two routes are
 * equal only when all three parts are equal.
 */
package com.synevik.library

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address

class Route(private val address: Address, private val proxy: Proxy, private val socketAddress: InetSocketAddress) {

    fun getAddress(): Address {
        return address
    }
    fun getProxy(): Proxy {
        return proxy
    }

    /**
     * Returns true if the address has [z3.k] set and the proxy is an HTTP proxy.
     */
    fun isHttpProxy(): Boolean {
        // An SSL socket factory marks an HTTPS address, so this is true only for an HTTPS target
        // reached through an HTTP proxy.
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP
    }

    fun getSocketAddress(): InetSocketAddress {
        return socketAddress
    }

    override fun equals(other: Any?): Boolean {
        // Compares all three fields, matching the fields used in hashCode.
        return other is Route && other.address == address && other.proxy == proxy && other.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        var result = 17

        // Standard 17/31 hash accumulation, in the same field order as equals.
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()

        return result
    }

    override fun toString(): String {
        // Shows only the socket address, not the address or the proxy.
        return "Route{" + socketAddress + "}"
    }
}
