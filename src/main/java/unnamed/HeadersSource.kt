/*
 * Supplies request headers for a URI and HTTP method as a stream of pairs, with a helper that
 * appends extra non-null pairs.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

interface HeadersSource {
    fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>>

    fun Observable<Pair<String, String>>.concatHeaders(vararg headers: Pair<String, String>?): Observable<Pair<String, String>> =
            concatWith(Observable.fromIterable(headers.filterNotNull()))
}
