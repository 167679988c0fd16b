/*
 * Sets and reads ALPN and session tickets on Conscrypt sockets through Conscrypt's static helpers,
 * for OkHttp. Every method first asks Conscrypt whether the socket is one of its own, so a foreign
 * socket is left untouched and yields no protocol. The companion factory creates a new adapter for
 * each Conscrypt socket while ConscryptPlatform is supported.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) {
            // The value from Conscrypt is passed on unchanged.
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun isSupported() = ConscryptPlatform.isSupported

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(socket)) {
            // Session tickets and the ALPN list are both set directly on the socket; a
            // non-Conscrypt socket gets neither.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    // Both checks must pass: ConscryptPlatform.isSupported and
                    // Conscrypt.isConscrypt for this socket.
                    return ConscryptPlatform.isSupported &&
                        Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
            }
    }
}
