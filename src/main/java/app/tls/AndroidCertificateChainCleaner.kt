/*
 * Hands a server certificate chain to the Android platform's X509TrustManagerExtensions and
 * returns the trusted chain it builds, as an OkHttp CertificateChainCleaner. A rejected chain
 * surfaces as SSLPeerUnverifiedException. Equality depends only on holding the same trust manager
 * instance.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    override fun clean(
        chain: List<Certificate>,
        hostname: String,
    ): List<Certificate> {
        try {
            // The platform checks the chain for hostname with auth type RSA and returns the
            // verified chain. The unchecked cast requires every element to be an X509Certificate.
            return trustManagerExtensions.checkServerTrusted(
                (chain as List<X509Certificate>).toTypedArray(),
                "RSA",
                hostname,
            )
        } catch (e: CertificateException) {
            // Rethrown as the SSL exception type, with the original CertificateException kept as
            // its cause.
            throw SSLPeerUnverifiedException(e.message).also {
                it.initCause(e)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AndroidCertificateChainCleaner) {
            return false
        }
        // Only the identity of trustManager counts, and trustManagerExtensions is ignored;
        // hashCode uses the identity hash so both methods agree.
        return other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
