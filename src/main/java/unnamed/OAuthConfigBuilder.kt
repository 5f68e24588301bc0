/*
 * Collects authentication settings through setters and turns them into an
 * AuthenticationConfiguration in build. Client ids, certificates, the websso prefix, the redirect
 * URL and the establishment are required, and build throws IllegalStateException through error()
 * when one is missing. Secrets fall back to an empty string, and the endpoint paths start with
 * defaults that setters can replace. Setters may be called in any order before build.
 */
package unnamed

class OAuthConfigBuilder {

    private var webssoPrefix: String? = null
    private var icgClientId: String? = null
    private var icgClientSecret: String? = null
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var bapiClientId: String? = null
    private var icgCertificate: String? = null
    private var bapiCertificate: String? = null
    private var establishment: String? = null

    /**
     * build passes authorizePath unchanged, %auth-version% placeholder included.
     * waitingCallbackPath has no setter, so it always keeps its default.
     */
    private var redirectUrl: String? = null
    private var waitingCallbackPath: String = "/dacsrest/WaitingCallbackHandler"
    private var keepAlivePath: String = "/dacswebssoissuer/keepalive.js"
    private var authorizePath: String = "/api/oauth/%auth-version%authorize"
    private var revokePath: String = "/api/oauth/revoke"
    private var tokenPath: String = "/api/oauth/v2/token"

    private val missingClientIdMessage = "Missing ClientId configuration"
    private val missingIcgCertificateMessage = "Missing ICG certificate configuration"
    private val missingBapiCertificateMessage = "Missing BAPI certificate configuration"
    private val missingWebssoPrefixMessage = "Missing websso prefix configuration"
    private val missingRedirectUrlMessage = "Missing redirectUrl configuration"
    private val missingEstablishmentMessage = "Missing establishment configuration"

    /**
     * The checks run in a fixed order: main client id, ICG client id, BAPI client id, ICG
     * certificate, BAPI certificate, websso prefix, redirect URL, then establishment. The first
     * missing value stops the build with its message. The three client id checks share one message
     * text, so the message alone does not tell which id is absent.
     */
    fun build(): AuthenticationConfiguration {
        // A null secret becomes an empty string instead of failing the build. The ICG credentials
        // below follow the same rule.
        val clientIdConf = ClientCredentials(
            clientId ?: error(missingClientIdMessage),
            clientSecret ?: ""
        )
        val icgClientIdConf = ClientCredentials(
            icgClientId ?: error(missingClientIdMessage),
            icgClientSecret ?: ""
        )
        val bapiClientIdConf = ClientCredentials(
            bapiClientId ?: error(missingClientIdMessage),
            "" // No client secret for BAPI id. Give an empty string to avoid NPE
        )

        val icgCertificateConf = icgCertificate ?: error(missingIcgCertificateMessage)
        val bapiCertificateConf = bapiCertificate ?: error(missingBapiCertificateMessage)
        val webssoPrefixConf = webssoPrefix ?: error(missingWebssoPrefixMessage)
        val redirectUrlConf = redirectUrl ?: error(missingRedirectUrlMessage)
        val establishmentConf = establishment ?: error(missingEstablishmentMessage)
        // Paths use their defaults unless a setter changed them. redirectUrl and establishment are
        // passed by parameter name.
        return AuthenticationConfiguration(
            clientIdConf, icgClientIdConf, bapiClientIdConf, icgCertificateConf,
            bapiCertificateConf, webssoPrefixConf, authorizePath, revokePath,
            tokenPath, waitingCallbackPath, redirectUrl = redirectUrlConf, establishment = establishmentConf
        )
    }

    /**
     * The nullable setters accept null, and a missing required value only surfaces as an error
     * when build runs.
     */
    fun setWebssoPrefix(webssoPrefix: String?) {
        this.webssoPrefix = webssoPrefix
    }

    fun setIcgClientId(icgClientId: String?) {
        this.icgClientId = icgClientId
    }

    fun setIcgClientSecret(icgClientSecret: String?) {
        this.icgClientSecret = icgClientSecret
    }

    fun setClientId(clientId: String?) {
        this.clientId = clientId
    }

    fun setRedirectUrl(redirectUrl: String?) {
        this.redirectUrl = redirectUrl
    }

    fun setBapiClientId(bapiClientId: String?) {
        this.bapiClientId = bapiClientId
    }

    fun setIcgCertificate(icgCertificate: String?) {
        this.icgCertificate = icgCertificate
    }

    fun setBapiCertificate(bapiCertificate: String?) {
        this.bapiCertificate = bapiCertificate
    }

    /**
     * Path setters take non-null strings and replace the default outright.
     */
    fun setAuthorizePath(authorizePath: String) {
        this.authorizePath = authorizePath
    }

    fun setRevokePath(revokePath: String) {
        this.revokePath = revokePath
    }

    fun setKeepAlivePath(keepAlivePath: String) {
        this.keepAlivePath = keepAlivePath
    }

    fun setEstablishment(establishment: String?) {
        this.establishment = establishment
    }

    /**
     * Exposes the id as value and the secret as label through LabeledValue.
     */
    private class ClientCredentials(private val clientId: String, private val clientSecret: String) : LabeledValue {

        override val value: String get() {
            return clientId
        }

        override val label: String get() {
            return clientSecret
        }
    }
}
