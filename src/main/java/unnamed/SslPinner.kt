package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.X509TrustManager

/**
 * Judges the server certificates and host names of the OkHttp clients.
 */
interface SslPinner : X509TrustManager, HostnameVerifier
