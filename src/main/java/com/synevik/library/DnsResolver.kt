/*
 * Resolves a host name to all of its addresses, with the system resolver as a shared default.
 */
package com.synevik.library

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {

    @Throws(UnknownHostException::class)
    fun lookupAll(hostname: String): List<InetAddress>

    companion object DnsResolverHolder {

        @JvmField
        val system: DnsResolver = SystemDnsResolver()

        private class SystemDnsResolver : DnsResolver {

            override fun lookupAll(hostname: String): List<InetAddress> {
                try {
                    return InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
                }
            }
        }
    }
}
