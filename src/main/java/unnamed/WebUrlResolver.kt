package unnamed

private val urlPaths: Map<TextSource, String> = mapOf(
    ContactSource.PROFILE to "/mon-profil",
    ContactSource.KEEP_ALIVE to "/keep-alive",
    ContactSource.CONTACT to "/mon-agence/contact"
)

fun AppConfiguration.buildUrl(url: ContactSource): String {
    // Parts are joined as is, e.g. host + /app + /mon-profil gives host/app/mon-profil, so slashes
    // must not be doubled or missing.
    val baseUrl = getUrlConfiguration().getServer().getBaseUrl() + getUrlConfiguration().getServer().getBasePath()
    return baseUrl + getUrlConfiguration().getPath(url)
}

fun getUrlPaths() = urlPaths
