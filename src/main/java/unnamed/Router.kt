package unnamed

/**
 * Gives the path of a route: the template configured for its key, formatted with the params.
 * Callers ask for it under several names (buildUri, resolve, buildUrl, buildPath, uriFor).
 */
interface Router {
    fun getString(key: TextSource, vararg params: Any): String

    fun buildUri(key: TextSource, vararg params: Any): String = getString(key, *params)
    fun resolve(key: TextSource, vararg params: Any): String = getString(key, *params)
    fun buildUrl(key: TextSource, vararg params: Any): String = getString(key, *params)
    fun buildPath(key: TextSource, vararg params: Any): String = getString(key, *params)
    fun uriFor(key: TextSource, vararg params: Any): String = getString(key, *params)
}
