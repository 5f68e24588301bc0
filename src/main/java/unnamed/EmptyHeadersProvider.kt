/*
 * A query parameter provider that always supplies no parameters, returning an empty map.
 */
package unnamed

class EmptyHeadersProvider : QueryParamsProvider {
    override fun getQueryParams(): Map<String, String> = mapOf()
}
