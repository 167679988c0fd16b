package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.TlsPlatform

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast is not guarded, so the caller must pass a BCSSLSocket, for example one that
        // isSupported accepted.
        return (socket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun isAvailable() = okhttp3.internal.platform.a_2.e

    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Sockets that are not BCSSLSocket are left unchanged.
        if (isSupported(socket)) {
            (socket as BCSSLSocket).apply {
                // The edited parameters are written back through the setter so the ALPN list
                // reaches the socket.
                parameters =
                    parameters.apply {
                        applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
                    }
            }
        }
    }

    companion object {
        val factory: SocketAdapter.Factory =
            object : SocketAdapter.Factory {
                override fun isSupported(sslSocket: SSLSocket): Boolean {
                    // Accepts a socket only when okhttp3.internal.platform.a_2.e is true and the
                    // socket is a BCSSLSocket.
                    return okhttp3.internal.platform.a_2.e &&
                        sslSocket is BCSSLSocket
                }

                override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
            }
    }
}
