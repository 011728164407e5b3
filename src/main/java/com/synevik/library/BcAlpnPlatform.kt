/*
 * Adapts Bouncy Castle JSSE sockets to OkHttp's socket adapter interface, so ALPN protocol names
 * can be written to the socket and the negotiated one read back. The companion factory matches a
 * socket only when Bouncy Castle is supported and the socket is a BCSSLSocket, and it creates a
 * new adapter for each socket it is given.
 */
package com.synevik.library

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter.Factory as SocketAdapterFactory

class BcAlpnPlatform : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket) =
        sslSocket is BCSSLSocket

    override fun isSupported(): Boolean
        = BouncyCastlePlatform.isSupported

    /**
     * The cast requires a BCSSLSocket and throws for any other socket; a null or empty negotiated
     * value both give null.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
        return applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Sockets of any other type are left unchanged.
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val parameters = socket.parameters
            // OkHttp turns the protocol list into names, so [HTTP_2, HTTP_1_1] becomes ["h2",
            // "http/1.1"]; these are set on the parameters, which are then assigned back to the
            // socket.
            parameters.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())
            socket.parameters = parameters
        }
    }

    companion object {
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket) = BcAlpnPlatform()
        }
    }
}
