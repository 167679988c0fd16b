/*
 * Sets and reads ALPN and session tickets on sockets through Android's public SSLSockets API,
 * behind OkHttp's SocketAdapter interface. SdkVersionCheck limits its use to Android at API 29 or
 * later, where that API exists.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // An empty protocol string means nothing was negotiated, so it becomes null.
        return socket.applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun matchesSocket(socket: SSLSocket) =
        SSLSockets.isSupportedSocket(socket)

    override fun isSupported() = SdkVersionCheck.isSupported()

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            // The SSLSocket getter hands back a copy of the parameters, so the edited copy must be
            // assigned back for the ALPN list to reach the socket.
            socket.sslParameters =
                socket.sslParameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
        } catch (e: IllegalArgumentException) {
            // Rewrapped so callers of configureTlsExtensions only need to handle IOException.
            throw IOException("Android internal error", e)
        }
    }

    object SdkVersionCheck {
        fun isSupported(): Boolean {

            // Both checks must hold; on any other platform or on an older SDK this adapter reports
            // itself unsupported.
            if (Platform.isAndroid && Build.VERSION.SDK_INT >= 29) {
                return true
            }

            return false
        }
    }
}
