/*
 * Builds the extra HTTP headers for a request as a stream of key-value pairs. getHeaders merges
 * several sources: the X-SecurePass-Type header for writes, the terminal id, the action name, a
 * correlation id, the session id and the application name. Each value is then converted to ASCII
 * before it is emitted.
 */
package unnamed

import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

internal class RequestHeaderProvider(
    private val terminalIdProvider: Labelled,
    private val inband: ItemsProvider2? = null,
    private val pulsarActivityProvider: ActivityNameTracker,
    private val uniqueIdProvider: SessionUuidHolder,
    private val applicationName: String
) : HeadersSource {

    /**
     * A fresh correlation id is made on every call. The session id is made on the first call and
     * kept for the next ones.
     */
    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> =
        Observable.mergeArray(
            method.buildInbandHeaders(),
            buildTerminalIdHeader(),
            pulsarActivityProvider.activityName.mapWithKey("X-BPCE-ActionName"),
            UUID.randomUUID().toString().mapWithKey("X-BPCE-CorrelationId"),
            uniqueIdProvider.getUuid()!!.mapWithKey("X-BPCE-SessionId"),
            applicationName.mapWithKey("X-BPCE-ApplicationName")
        ).map { (key, value) -> key to value.toAscii() }

    /**
     * Only POST and PUT get X-SecurePass-Type, and only when an inband provider was given. Each
     * observed item becomes one header.
     */
    private fun HttpMethod.buildInbandHeaders(): Observable<Pair<String, String>> =
        if (this == HttpMethod.POST || this == HttpMethod.PUT) {
            inband?.observeItems()?.map(SecurePassTypeHeaderMapper)?.toObservable()
                ?: Observable.empty()
        } else {
            Observable.empty()
        }

    // Characters outside ASCII are replaced so the value can be sent as a header
    private fun String.toAscii() =
        toByteArray(charset("ASCII")).toString(Charsets.UTF_8)

    private object NonEmptyFilter : Predicate<String> {
        override fun test(terminalId: String) = terminalId.isNotEmpty()
    }

    private object TerminalIdHeaderMapper : Function<String, Pair<String, String>> {
        override fun apply(terminalId: String) = "X-Id-Terminal" to terminalId
    }

    /**
     * X-Id-Terminal is emitted only for a non-empty label; otherwise this source completes without
     * emitting.
     */
    private fun buildTerminalIdHeader() =
        Observable.just(terminalIdProvider.label)
            .filter(NonEmptyFilter)
            .map(TerminalIdHeaderMapper)

    private object SecurePassTypeHeaderMapper : Function<ServerBand, Pair<String, String>> {
        override fun apply(inbandAccountType: ServerBand) =
            "X-SecurePass-Type" to inbandAccountType.toString()
    }
}
