/*
 * Maps each pending-tray request type to its relative endpoint path; the only entry covers
 * valuation.
 */
package unnamed

public object PendingTraysEndpoints {
    private val PENDING_TRAYS_URLS: Map<TextSource, String> = mapOf(
        PendingTraysValuationType.PENDINGTRAYS_VALUATION to "pendingTray/v1/pendingTrays/valuation",
    )

    @JvmStatic
    public fun getPendingTraysUrls(): Map<TextSource, String> {
        return PENDING_TRAYS_URLS
    }
}
