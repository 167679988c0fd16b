package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.TlsPlatform

class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Non-Conscrypt sockets give null and never call into Conscrypt.
        return if (isSupported(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun isAvailable() = okhttp3.internal.platform.b_2.e

    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (isSupported(socket)) {
            // Session tickets and ALPN are set only on Conscrypt sockets. Any other socket is left
            // as it was.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, TlsPlatform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: SocketAdapter.Factory =
            object : SocketAdapter.Factory {
                override fun isSupported(sslSocket: SSLSocket): Boolean {
                    // Both checks must pass: okhttp3.internal.platform.b_2.e and
                    // Conscrypt.isConscrypt for this socket.
                    return okhttp3.internal.platform.b_2.e &&
                        Conscrypt.isConscrypt(sslSocket)
                }

                override fun create(sslSocket: SSLSocket) = ConscryptSocketAdapter()
            }
    }
}
