/*
 * Plugs BouncyCastle SSL sockets into the socket adapter interface so that ALPN protocols can be
 * set and read on them. The companion FACTORY lets a DeferredSocketAdapter pick this adapter only
 * when the BouncyCastle platform is supported and the socket is a BCSSLSocket.
 */
package com.instabug.library

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import com.instabug.library.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast is unchecked, so callers must have matched the socket first; an unset or empty
        // negotiated protocol is reported as null.
        return when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket

            // The ALPN list is built from the protocols' names, and the edited parameters are
            // assigned back to the socket; sockets of other types are left unchanged.
            bcSocket.parameters = bcSocket.parameters.apply {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }
        }
    }

    companion object {
        val FACTORY = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Unlike the instance matchesSocket, this check also requires platform support.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
