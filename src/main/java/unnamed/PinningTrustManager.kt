/*
 * Validates server certificate chains and hostnames against platform trust plus pins that
 * subclasses supply. checkServerTrusted first rejects an empty chain. It then runs every default
 * platform trust manager and orders the chain leaf-first. Only when the leaf's subject names a
 * pinned common name does it check the auth type and the fingerprint of the leaf's direct issuer.
 * verify pairs the platform hostname check with a suffix match.
 */
package unnamed

import java.security.KeyStore
import java.security.Principal
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

abstract class PinningTrustManager(
    private val encoder: CipherHelper,
    private val keyStore: KeyStore?
) : CertificatePinningVerifier {

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {}

    /**
     * CertificateException passes through unchanged, and every other Throwable is wrapped in one,
     * including an index error from a one-certificate chain.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            checkValidChain(chain)

            safelyValidateCertWithDefaultTrustManager(chain, authType)

            // The ordered list starts at the leaf, so host is the server certificate and
            // intermediate is its direct issuer.
            val (host, intermediate) = buildVerifiedChain(chain)

            // Auth type and pin are only checked when the server certificate matches a pinned common name
            if (pinnedCommonNames().any { host.subjectDN.name.contains("CN=$it") }) {
                // Upper-casing with Locale.ROOT ignores the device locale, so rsa becomes RSA;
                // allowedAuthTypes entries must therefore be upper case.
                val formattedAuthType = authType.uppercase(Locale.ROOT)
                checkAuthType(formattedAuthType)
                checkPinned(intermediate)
            }
        } catch (e: CertificateException) {
            throw e
        } catch (e: Throwable) {
            throw CertificateException("Certificate validation failed", e)
        }
    }

    private fun buildVerifiedChain(chain: Array<out X509Certificate>): List<X509Certificate> {
        return try {
            buildChain(findRoot(chain), chain)
        } catch (e: Throwable) {
            throw CertificateException("SSL pinning failed")
        }
    }

    private fun checkPinned(certificate: X509Certificate)
            = checkPin(certificate, pinnedFingerprints())

    private fun checkAuthType(authType: String) {
        if (authType !in allowedAuthTypes()) {
            throw CertificateException("Authentication Type $authType is not in the accepted list")
        }
    }

    private fun checkValidChain(chain: Array<out X509Certificate>?) {
        if (chain.isNullOrEmpty()) {
            throw CertificateException("No valid X509Certificate chain")
        }
    }

    @Suppress("NestedBlockDepth")
    private fun safelyValidateCertWithDefaultTrustManager(chain: Array<out X509Certificate>, authType: String): TrustManagerFactory {
        return try {
            val factory = TrustManagerFactory.getInstance("X509")
            // A null KeyStore makes the factory use the platform's default trusted certificates,
            // so the chain must also be publicly trusted before any pin is checked.
            factory.init(null as KeyStore?)
            factory.trustManagers.forEach {
                (it as X509TrustManager).checkServerTrusted(chain, authType)
            }
            factory
        } catch (e: Exception) {
            throw CertificateException("Invalid certificate: $chain", e)
        }
    }

    private fun checkPin(certificate: X509Certificate, pinnedHashes: List<String>) {
        val certificateHash = fingerprint(certificate)

        if (!pinnedHashes.contains(certificateHash)) {
            throw CertificateException("SSL pinning failed: Unknown server certificate $certificateHash")
        }
    }

    /**
     * checkPin needs an exact match between the encoder's string for the DER-encoded certificate
     * and an entry of pinnedFingerprints.
     */
    private fun fingerprint(certificate: X509Certificate): String {
        val digested = certificate.encoded
        return encoder.encryptToString(digested)
    }

    /**
     * The root is the first certificate whose issuer is absent from the array or is the
     * certificate itself; first throws when none qualifies.
     */
    private fun findRoot(allCertificates: Array<out X509Certificate>): X509Certificate {
        return allCertificates
            .first { findCertificateBySubject(it.issuerDN, allCertificates)?.let { issuer -> issuer == it } ?: true }
    }

    private fun buildChain(issuerCertificate: X509Certificate, allCertificates: Array<out X509Certificate>): List<X509Certificate> {
        return findIssuer(issuerCertificate, allCertificates)
            ?.let { issuer -> buildChain(issuer, allCertificates) + issuerCertificate }
            ?: listOf(issuerCertificate)
    }

    /**
     * Excluding the certificate itself stops a self-signed root from being found as its own child,
     * which would recurse forever.
     */
    private fun findIssuer(issuerCertificate: X509Certificate, certificates: Array<out X509Certificate>): X509Certificate? {
        return certificates
            .find { it.issuerDN == issuerCertificate.subjectDN && it != issuerCertificate }
    }

    private fun findCertificateBySubject(issuerDN: Principal, certificates: Array<out X509Certificate>): X509Certificate? {
        return certificates.find { it.subjectDN == issuerDN }
    }

    /**
     * The hostname must pass the default check and end with an allowed host or pinned name, e.g.
     * api.bank.com matches bank.com.
     */
    override fun verify(hostname: String, session: SSLSession?): Boolean {
        if (session == null || !HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
            return false
        }
        return (allowedHosts() + pinnedCommonNames()).any { hostname.endsWith(it) }
    }

    abstract fun pinnedFingerprints(): List<String>

    abstract fun pinnedCommonNames(): List<String>

    abstract fun allowedHosts(): List<String>

    abstract fun allowedAuthTypes(): List<String>

    companion object
}
