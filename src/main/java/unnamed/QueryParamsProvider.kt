package unnamed

/**
 * Fournit les query params d'une requête.
 */
fun interface QueryParamsProvider {

    /**
     * Retourne les query params d'une requête.
     */
    fun getQueryParams(): Map<String, String>
}
