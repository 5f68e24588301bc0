/*
 * Holds one environment's API configurations and a mutable route table keyed by TextSource, served
 * through Router. getFullUrl joins the core web server URL to the route from getString.
 * updateRoutes adds or overwrites entries, so keys it introduces resolve only after it runs.
 */
package unnamed

data class EnvironmentConfiguration(
    val coreConfig: CoreApiConfiguration,
    val cyberConfig: CyberApiConfiguration,
    val banqueConfig: BanqueApiConfiguration,
    val externalConfig: ExternalApiConfiguration,
    val ceNetConfig: CeNetApiConfiguration,
    val envVariant: String,
    val bankCode: String?,
    private val routes: MutableMap<TextSource, String> = mutableMapOf(),
    /** The servers of the app's own services (promo...), apart from the bank's APIs. */
    val services: ServicesConfiguration = ServicesConfiguration()
) : Router {

    /**
     * With no params the route is returned unformatted, so a literal % stays; with params, "a/%s"
     * and "7" give "a/7". Unknown keys throw IllegalStateException.
     */
    override fun getString(key: TextSource, vararg params: Any): String = routes[key]?.takeIf { params.isEmpty() }
        ?: routes[key]?.format(*params)
        ?: error("Unknown key: $key")

    fun getFullUrl(key: TextSource, vararg params: Any): String {
        val baseWebServicesUrl = coreConfig.urlWebServer
        val route = getString(key, *params)
        return "$baseWebServicesUrl$route"
    }

    fun updateRoutes(updatedRoutes: Map<TextSource, String>) {
        updatedRoutes.forEach {
            putRoute(it.key, it.value)
        }
    }

    private fun putRoute(key: TextSource, route: String) {
        routes[key] = route
    }

    fun getRouteKeys(): List<TextSource> {
        return routes.keys.toList()
    }
}

/** The app's own services: each one's server address. */
data class ServicesConfiguration(val promo: ServiceConfiguration = ServiceConfiguration(""))

data class ServiceConfiguration(val baseUrl: String)
