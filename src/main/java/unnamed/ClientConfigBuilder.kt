package unnamed

/**
 * Permet de construire une configuration d'environnement via une API déclarative.
 */
class ClientConfigBuilder {

    /**
     * Only the main API configuration is required; the other configurations fall back to builder
     * defaults in build().
     */
    private var apiConfiguration: CoreApiConfiguration? = null
    private var networkConfiguration: CyberApiConfiguration? = null
    private var securityConfiguration: BanqueApiConfiguration? = null
    private var cacheConfiguration: ExternalApiConfiguration? = null
    private var threadConfiguration: CeNetApiConfiguration? = null
    private var headers: Map<TextSource, String> = emptyMap()
    private var userAgentProduct: String = ""
    private var clientCompanyName: String? = null

    /** The servers of the app's own services (promo...). */
    var services: ServicesConfiguration = ServicesConfiguration()

    /**
     * Configure la sécurité de l'environnement
     */
    fun banqueConfig(securityConfig: SecurityConfigurationBuilder.() -> Unit) {
        // Each call builds a fresh configuration and replaces the previous one, so settings from
        // earlier calls are not kept.
        securityConfiguration = SecurityConfigurationBuilder().apply(securityConfig).build()
    }

    /**
     * Configure l'API
     */
    fun bpceConfig(apiConfig: ServerConfigurationBuilder.() -> Unit) {
        apiConfiguration = ServerConfigurationBuilder().apply(apiConfig).build()
    }

    /**
     * Configure le réseau
     */
    fun cyberConfig(networkConfig: NetworkConfigurationBuilder.() -> Unit) {
        networkConfiguration = NetworkConfigurationBuilder().apply(networkConfig).build()
    }

    /**
     * Configure le cache
     */
    fun externalConfig(cacheConfig: CacheConfigurationBuilder.() -> Unit) {
        cacheConfiguration = CacheConfigurationBuilder().apply(cacheConfig).build()
    }

    /**
     * Ajoute des headers à toutes les requêtes.
     */
    fun setHeaders(headers: Map<TextSource, String>) {
        // Replaces any headers set earlier rather than merging with them.
        this.headers = headers
    }

    /**
     * Construit et retourne une réference vers la configuration créée.
     */
    fun build(): EnvironmentConfiguration {
        // Throws IllegalStateException when bpceConfig was never called.
        val mainApiConfiguration = checkNotNull(apiConfiguration) { "Main API configuration is mandatory" }
        val config = EnvironmentConfiguration(
            mainApiConfiguration,
            networkConfiguration ?: NetworkConfigurationBuilder().build(),
            securityConfiguration ?: SecurityConfigurationBuilder().build(),
            cacheConfiguration ?: CacheConfigurationBuilder().build(),
            threadConfiguration ?: CeNetApiConfiguration(""),
            userAgentProduct,
            clientCompanyName,
            services = services
        )

        // Headers are passed to the routes only after the configuration exists; an empty map is
        // passed when setHeaders was never called.
        config.updateRoutes(headers)
        return config
    }
}
