/*
 * Rx mapping function that takes the jeton from an outside-group token response, giving an empty
 * string when it is null.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.SJROutsideGroupTokenResponseWapi
import io.reactivex.rxjava3.functions.Function

internal object JetonExtractor : Function<SJROutsideGroupTokenResponseWapi, String> {
    override fun apply(t: SJROutsideGroupTokenResponseWapi): String {
        return t.jeton ?: ""
    }
}
