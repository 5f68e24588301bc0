package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.SJROutsideGroupTokenResponseWapi

internal object JetonExtractor : qi3<SJROutsideGroupTokenResponseWapi, String> {
    override fun apply(t: SJROutsideGroupTokenResponseWapi): String {
        // A missing token becomes an empty string rather than null.
        return t.jeton ?: ""
    }
}
