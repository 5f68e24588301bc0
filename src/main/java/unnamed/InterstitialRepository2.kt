/*
 * Posts interstitial acknowledgements and fetches the current user's notifications through the HAL
 * data source. Fetched notifications are cached under EmptyCacheKey, and a successful
 * acknowledgement removes cache entries keyed by an EmptyCacheKey, so that entry no longer holds
 * the list from before the acknowledgement.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement.AcknowledgementBapi
import fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement.AcknowledgementResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement.AcknowledgementTypeBapi
import fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications.InterstitialNotificationBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import java.util.Locale
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class InterstitialRepository2(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * The bank code and ID go into the acknowledgement body with type code "1". The body is posted
     * to the acknowledgement URI built from the same ID, with two empty lists for the remaining
     * arguments.
     */
    fun acknowledge(id: String, bankCode: String): Single<AcknowledgementResponseBapi> =
        AcknowledgementBapi(
            CharacteristicsBapi(
                IdentifierBapi(
                    bankCode,
                    id
                ),
                AcknowledgementTypeBapi("1")
            )
        ).let { acknowledgementBapi ->
            dataSource.postResource(
                router.buildUri(
                    NotificationKind.ACKNOWLEDGEMENT,
                    id
                ),
                AcknowledgementResponseType(),
                acknowledgementBapi,
                emptyList(),
                emptyList()
            ).doOnSuccess {
                // Because this runs in doOnSuccess, a failed post leaves the cache untouched.
                cacheManager.removeResourcesIf { it is EmptyCacheKey }
            }
        }

    fun fetchNotifications(mobilePlatform: String): Single<InterstitialNotificationBapi> {
        val kind = NotificationKind.NOTIFICATION
        // Lowercasing with Locale.ROOT keeps the parameter the same whatever the device locale, so
        // "IOS" becomes "ios" on every device.
        val params = listOf(
            "userId" to "currentUser",
            "operatingSystemConsumer" to mobilePlatform.lowercase(Locale.ROOT)
        )
        val resource = dataSource.getResource(router.buildUri(kind), NotificationListType(), params, emptyList())
        // The logged type comes from NotificationType, not from the NotificationListType used in
        // the request, but both resolve to InterstitialNotificationBapi.
        Timber.d("Get resource for uri $kind with params $params. Return type is ${NotificationType().type}")
        return withCache(resource, EmptyCacheKey)
    }


    /**
     * These TypeReference subclasses keep the generic response type for Jackson deserialization at
     * runtime.
     */
    class NotificationType : TypeReference<InterstitialNotificationBapi>() {}

    class NotificationListType : TypeReference<InterstitialNotificationBapi>() {}

    class AcknowledgementResponseType :
        TypeReference<AcknowledgementResponseBapi>() {}
}
