/*
 * Holds the hosts, token and base URLs, keyed authorization values, regex URL matchers and extra
 * MAPI cookie and WAPI headers as one immutable value. The secondary constructor converts its
 * string inputs with parseKeyValuePairs and wrapValuesAsGroups, then delegates to the primary one.
 */
package unnamed


/**
 * As a data class, equality, hashCode and copy cover all ten properties. The certificate and MAPI
 * cookie may be null, while the maps and header list are required but may be empty.
 */
data class CyberApiConfiguration(
    val anonymousHost: String,
    val host: String,
    val asTokenUrl: String,
    val mapiBaseUrl: String,
    val wapiBaseUrl: String,
    val smartWithdrawalCertificate: String?,
    val authorizations: Map<String, String>,
    val urlMatchers: Map<String, List<Regex>>,
    val specificMapiCookie: String?,
    val specificWapiHeader: List<Pair<String, String>>,
    ) {
    // Builds the configuration from the raw authorization string and plain URL matcher strings
    constructor(
        anonymousHost: String,
        host: String,
        asTokenUrl: String,
        mapiBaseUrl: String,
        wapiBaseUrl: String,
        smartWithdrawalCertificate: String?,
        authorizations: String,
        urlMatchers: Map<String, List<String>>,
        specificMapiCookie: String?,
        specificWapiHeader: List<Pair<String, String>>
    ) : this(
        anonymousHost,
        host,
        asTokenUrl,
        mapiBaseUrl,
        wapiBaseUrl,
        smartWithdrawalCertificate,
        authorizations.parseKeyValuePairs(),
        urlMatchers.wrapValuesAsGroups(),
        specificMapiCookie,
        specificWapiHeader,
    )
}
