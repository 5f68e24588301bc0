package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.X509TrustManager

/**
 * Checks both the server's certificate chain and its host name, so one object serves the TLS
 * client as trust manager and as hostname verifier.
 */
interface CertificatePinningVerifier : X509TrustManager, HostnameVerifier
