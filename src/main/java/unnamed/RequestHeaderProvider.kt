package unnamed

import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class RequestHeaderProvider(
    private val terminalIdProvider: Labelled,
    private val inband: ItemsProvider2? = null,
    private val pulsarActivityProvider: ActivityNameTracker,
    private val uniqueIdProvider: SessionUuidHolder,
    private val applicationName: String
) : HeadersSource {

    /**
     * A fresh correlation id is made on every call. The session id must already be set, or this
     * throws at call time.
     */
    override fun getHeaders(uri: String, method: HttpMethod): Observable<Pair<String, String>> =
        Observable.merge(
            method.buildInbandHeaders(),
            buildTerminalIdHeader(),
            pulsarActivityProvider.activityName.mapWithKey("X-BPCE-ActionName"),
            UUID.randomUUID().toString().mapWithKey("X-BPCE-CorrelationId"),
            uniqueIdProvider.uuid!!.mapWithKey("X-BPCE-SessionId"),
            applicationName.mapWithKey("X-BPCE-ApplicationName")
        ).map { (key, value) -> key to value.toAscii() }

    /**
     * Only POST and PUT carry the SecurePass type header, and none when inband is null.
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
     * The terminal id header is left out when the label is empty.
     */
    private fun buildTerminalIdHeader() =
        Observable.just(terminalIdProvider.getLabel())
            .filter(NonEmptyFilter)
            .map(TerminalIdHeaderMapper)

    private object SecurePassTypeHeaderMapper : Function<ServerBand, Pair<String, String>> {
        override fun apply(inbandAccountType: ServerBand) =
            "X-SecurePass-Type" to inbandAccountType.toString()
    }
}
