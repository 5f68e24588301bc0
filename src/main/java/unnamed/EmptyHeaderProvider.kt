/*
 * Supplies no headers: every request gets an empty stream that completes immediately.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

class EmptyHeaderProvider :HeadersSource{
    override fun getHeaders(
        uri: String,
        method: HttpMethod
    ): Observable<Pair<String, String>> = Observable.empty()

}
