package unnamed

/**
 * The blocks of [ClientConfigBuilder] and [SdkConfigBuilder.keepAlive]: each collects the values
 * the application's configuration sets and builds the configuration object the SDK reads.
 */

/** bpceConfig { }: the base path and the servers of the bank's APIs. */
class ServerConfigurationBuilder {
    var baseUrl: String = ""
    var authenticationServer: String = ""
    var resourceServer: String = ""
    var fileResourcesServer: String = ""
    var webServer: String = ""
    var anonymousAuthenticationServer: String = ""
    var anonymousResourceServer: String = ""

    fun build() = CoreApiConfiguration(
        baseUrl, authenticationServer, resourceServer, fileResourcesServer, webServer,
        anonymousAuthenticationServer, anonymousResourceServer
    )
}

data class CoreApiConfiguration(
    val baseUrl: String,
    val urlAuthentServer: String,
    val urlResourceServer: String,
    val urlFileResourceServer: String,
    val urlWebServer: String,
    val urlAnonymousAuthentServer: String,
    val urlAnonymousResourceServer: String
)

/** banqueConfig { }: the three bank web-service values, in the order of [BanqueApiConfiguration]. */
class SecurityConfigurationBuilder {
    var firstValue: String = ""
    var secondValue: String = ""
    var thirdValue: String = ""

    fun build() = BanqueApiConfiguration(firstValue, secondValue, thirdValue, null)
}

/**
 * cyberConfig { }: token, MAPI and WAPI paths, the smart-withdrawal certificate, the WAPI
 * authorizations ("key:value" pairs, comma separated) and the URL patterns each applies to.
 * The hosts come from the bank chosen at login (BankConfigurator).
 */
class NetworkConfigurationBuilder {
    var httpMethod: String = ""
    var userAgent: String = ""
    var accept: String = ""
    var body: String? = null
    var path: String = ""
    var headers: Map<String, List<String>> = emptyMap()

    fun build() = CyberApiConfiguration("", "", httpMethod, userAgent, accept, body, path, headers, null, emptyList())
}

/** externalConfig { }: the application identity, AppDynamics, Kameleoon and the waiting room. */
class CacheConfigurationBuilder {
    var appInfo: AppInfo? = null
    var texts: AppDynamicsConfig? = null
    var settings: KameleoonConfig? = null
    var waitingRoom: ServerConfig? = null

    fun build() = ExternalApiConfiguration(
        checkNotNull(appInfo) { "Missing appInfo configuration" },
        checkNotNull(texts) { "Missing AppDynamics configuration" },
        checkNotNull(settings) { "Missing Kameleoon configuration" },
        checkNotNull(waitingRoom) { "Missing waiting room configuration" }
    )
}

/** keepAlive { }: the keep-alive script path, the ping interval and the inactivity timeout, in seconds. */
class KeepAliveConfigurationBuilder {
    var path: String = KeepAliveConfiguration().keepAliveUrl
    var pingInterval: Int = KeepAliveConfiguration().renewSessionInterval.toInt()
    var timeout: Int = KeepAliveConfiguration().inactivityTimeOut.toInt()

    fun build() = KeepAliveConfiguration(
        keepAliveUrl = path,
        renewSessionInterval = pingInterval.toLong(),
        inactivityTimeOut = timeout.toLong()
    )
}
