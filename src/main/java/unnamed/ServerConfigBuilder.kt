/*
 * Collects server URLs through setters, then build() turns them into a CoreApiConfiguration. The
 * six server URLs have no default, and build() throws IllegalStateException naming the first one
 * still null. Every setter except setBaseUrl must therefore get a non-null value before build().
 * Setters may be called in any order and repeated, and the last value wins.
 */
package unnamed

class ServerConfigBuilder {
    private var anonymousResourceServer: String? = null
    private var anonymousAuthenticationServer: String? = null
    private var resourceServer: String? = null
    private var authenticationServer: String? = null
    private var fileResourcesServer: String? = null
    private var webServer: String? = null
    /**
     * Only field with a default, so build() never fails on it; setBaseUrl replaces it.
     */
    private var baseUrl: String = "/bapi"

    /**
     * Checks run in argument order: if both the authentication and web servers are missing, the
     * message reports the authentication server.
     */
    fun build(): CoreApiConfiguration = CoreApiConfiguration(
        baseUrl,
        urlAuthentServer = authenticationServer ?: throw IllegalStateException("Authentication server missing"),
        urlResourceServer = resourceServer ?: throw IllegalStateException("Resource server missing"),
        urlAnonymousAuthentServer = anonymousAuthenticationServer
            ?: throw IllegalStateException("Anonymous authentication server missing"),
        urlAnonymousResourceServer = anonymousResourceServer ?: throw IllegalStateException("Anonymous resource server missing"),
        urlFileResourceServer = fileResourcesServer ?: throw IllegalStateException("File resources server missing"),
        urlWebServer = webServer ?: throw IllegalStateException("Web server missing")
    )

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setAnonymousAuthenticationServer(anonymousAuthenticationServer: String?) {
        this.anonymousAuthenticationServer = anonymousAuthenticationServer
    }

    fun setAnonymousResourceServer(anonymousResourceServer: String?) {
        this.anonymousResourceServer = anonymousResourceServer
    }

    fun setAuthenticationServer(authenticationServer: String?) {
        this.authenticationServer = authenticationServer
    }

    fun setFileResourcesServer(fileResourcesServer: String?) {
        this.fileResourcesServer = fileResourcesServer
    }

    fun setResourceServer(resourceServer: String?) {
        this.resourceServer = resourceServer
    }

    fun setWebServer(webServer: String?) {
        this.webServer = webServer
    }
}
