/*
 * Decorates another HeadersSource. For each request it takes the headers rpHeaders yields for the
 * URI and method and passes them to concatHeaders with a fixed gateway group pair and a NameId
 * pair.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

class HeaderInterceptor(private val conf: AppConfiguration, private val rpHeaders: HeadersSource) : HeadersSource {

    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> {
        return rpHeaders.getHeaders(uri, method).concatHeaders(
            "PULSAR.Login.GwGroup" to "1",
            "NameId" to nameIdValue()
        )
    }

    // Falls back to the user id when no connection id is set
    private fun nameIdValue(): String {
        val connectionId: String? = conf.userParameters.connectionId
        // Recomputed on every getHeaders call. For example, with connectionId null and userId set,
        // the user id is upper-cased and sent.
        return (connectionId ?: conf.userParameters.userId).toUpperFrench()
    }
}
