/*
 * Implements OkHttp's TLS socket adapter by forwarding protocol selection and TLS extension setup
 * to an adapter that the factory creates on first use. The delegate is built once, from the first
 * socket the factory matches, and is then reused for every later socket. Before that happens,
 * calls for a socket the factory rejects return null or do nothing.
 */
package com.synevik.library

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter as TlsSocketAdapter

class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : TlsSocketAdapter {

    private var delegate: TlsSocketAdapter? = null

    /**
     * Synchronized, so two threads racing on the first socket cannot both create a delegate.
     */
    @Synchronized private fun lazyDelegate(socket: SSLSocket): TlsSocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createDelegate(socket)
        }
        return delegate
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.matchesSocket(sslSocket)

    /**
     * Reports support unconditionally; whether a given socket is handled is decided by
     * matchesSocket.
     */
    override fun isSupported(): Boolean {
        return true
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        lazyDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        lazyDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): TlsSocketAdapter
    }
}
