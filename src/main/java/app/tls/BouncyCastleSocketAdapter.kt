/*
 * Sets and reads ALPN on Bouncy Castle JSSE sockets for OkHttp. The companion factory lets a
 * deferred adapter choose this class only once a socket turns out to be a BCSSLSocket while
 * BouncyCastlePlatform is supported. The factory then creates a fresh adapter for each such
 * socket.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    /**
     * A plain type check; unlike the factory, it does not ask whether BouncyCastlePlatform is
     * supported.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast is not guarded, so the caller must pass a BCSSLSocket, for example one that
        // matchesSocket accepted.
        return (socket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun isSupported() = BouncyCastlePlatform.isSupported

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Sockets of other types are left unchanged, and no error is raised.
        if (matchesSocket(socket)) {
            (socket as BCSSLSocket).apply {
                // The edited parameters object is written back through the setter so that the new
                // ALPN names take effect on the socket.
                parameters =
                    parameters.apply {
                        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                    }
            }
        }
    }

    companion object {
        val factory: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    // Accepts a socket only when BouncyCastlePlatform.isSupported is true and the
                    // socket is a BCSSLSocket.
                    return BouncyCastlePlatform.isSupported &&
                        sslSocket is BCSSLSocket
                }

                // The socket argument is not used; each call yields a separate stateless adapter.
                override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
            }
    }
}
