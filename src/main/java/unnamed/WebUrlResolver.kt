/*
 * Builds web URLs by joining the configured host, the base path and a fixed path for each contact
 * source.
 */
package unnamed

private val urlPaths: Map<TextSource, String> = mapOf(
    ContactSource.PROFILE to "/mon-profil",
    ContactSource.KEEP_ALIVE to "/keep-alive",
    ContactSource.CONTACT to "/mon-agence/contact"
)

fun AppConfiguration.buildUrl(url: ContactSource): String {
    val baseUrl = environment.cyberConfig.host + environment.cyberConfig.mapiBaseUrl
    // getValue throws NoSuchElementException for a source that has no path in the map.
    return baseUrl + urlPaths.getValue(url)
}

fun getUrlPaths() = urlPaths
