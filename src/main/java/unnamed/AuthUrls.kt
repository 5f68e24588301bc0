package unnamed

import okhttp3.Request

/**
 * The OAuth token endpoint of the authentication server.
 */
fun tokenUrl(config: AppConfiguration): String = authenticationUrl(config, config.authenticationConfig.tokenPath)

/**
 * The OAuth authorization endpoint of the authentication server.
 */
fun authorizeUrl(config: AppConfiguration): String = authenticationUrl(config, config.authenticationConfig.authorizePath)

/**
 * The OAuth revocation endpoint of the authentication server.
 */
fun revokeUrl(config: AppConfiguration): String = authenticationUrl(config, config.authenticationConfig.revokePath)

/**
 * The server, then the web SSO prefix, then the path, with exactly one slash before the path.
 */
private fun authenticationUrl(config: AppConfiguration, path: String): String =
    config.environment.coreConfig.urlAuthentServer.trimEnd('/') +
        config.authenticationConfig.webSsoPrefix.trimEnd('/') + "/" + path.trimStart('/')

/**
 * Lets the app change every authentication request before it is built.
 */
fun Request.Builder.customize() {
    RequestCustomizer.customize(this)
}
