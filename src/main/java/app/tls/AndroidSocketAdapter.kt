package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.TlsPlatform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // An empty ALPN result becomes null, so callers get the same value whether nothing was
        // negotiated or the socket reported an empty name.
        return socket.applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun isSupported(socket: SSLSocket) =
        SSLSockets.isSupportedSocket(socket)

    override fun isAvailable() = SdkVersionCheck.isSupported()

    @SuppressLint("NewApi")
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            // The edited parameters must be assigned back, because sslParameters gives a copy and
            // changing it alone does not reach the socket.
            socket.sslParameters =
                socket.sslParameters.apply {
                    applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
                }
        } catch (e: IllegalArgumentException) {
            // Rewrapped so callers of configureTls only need to handle IOException.
            throw IOException("Android internal error", e)
        }
    }

    object SdkVersionCheck {
        fun isSupported(): Boolean {

            // Requires API 29, where android.net.ssl.SSLSockets is available.
            if (TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29) {
                return true
            }

            return false
        }
    }
}
