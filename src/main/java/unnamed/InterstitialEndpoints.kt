/*
 * Maps each notification kind to a relative path; the acknowledgement path needs its %s filled
 * before use.
 */
package unnamed

private val ENDPOINTS: Map<NotificationKind, String> = mapOf(
    NotificationKind.NOTIFICATION to "interstitial/v1/interstitials/identified/byFirstPriority",
    NotificationKind.ACKNOWLEDGEMENT to "interstitial/v1/interstitials/%s/acknowledgement"
)

fun getEndpoints(): Map<NotificationKind, String> = ENDPOINTS
