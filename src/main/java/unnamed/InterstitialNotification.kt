/*
 * Builds a notification from an interstitial API model, with an id, a type and a name-to-value map
 * of supplied data.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications.InterstitialBapi

/**
 * Data kept private; only notificationId and notificationType are readable outside, though toString still
 * prints the map.
 */
data class InterstitialNotification(
    val notificationId: String,
    val notificationType: InterstitialNotificationType,
    private val datas: Map<String, String>
) {

    /**
     * Nulls along each chain fall back to an empty id, fromType(null) or an empty map. A missing
     * name or value becomes an empty string, and a repeated name keeps its last value.
     */
    constructor(bapi: InterstitialBapi?) : this(
        bapi?.identification?.interstitialId?.id.orEmpty(),
        InterstitialNotificationType.fromType(bapi?.settings?.interstitialCode),
        bapi?.suppliedDatas?.associate {
            (it.suppliedData?.suppliedName ?: "") to
                    (it.suppliedData?.value ?: "")
        } ?: emptyMap()
    )

    override fun toString(): String =
        "Notification(id=$notificationId, notificationType=$notificationType, datas=$datas)"
}
