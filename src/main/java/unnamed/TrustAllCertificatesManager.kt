/*
 * Implements SslPinner by passing certificate and hostname checks to the platform defaults. The
 * trust manager comes from the default TrustManagerFactory, and hostname checks go to
 * HttpsURLConnection's default verifier. Both are captured once, when the object is built.
 */
package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificatesManager : SslPinner {
    private val defaultTrustManager: X509TrustManager = createDefaultTrustManager()

    private val defaultHostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers

    /**
     * A CertificateException from the default manager propagates to the caller when it rejects the
     * chain.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A missing hostname or session is rejected without calling the default verifier.
        if (hostname == null || session == null) return false
        return defaultHostnameVerifier.verify(hostname, session)
    }

    private fun createDefaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust store.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
