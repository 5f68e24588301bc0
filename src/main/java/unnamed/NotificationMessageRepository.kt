package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageAcknowledgementAllBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageAcknowledgementBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageAcknowledgementCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement.NotificationMessageResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch.NotificationMessageAcknowledgementBatchBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch.NotificationMessageAcknowledgementBatchCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch.NotificationMessageAcknowledgementBatchCharacteristicsTypeBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch.NotificationMessageAcknowledgementItemsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew.NotificationMessageCheckNotificationBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew.NotificationMessageCurrentUserCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.checknew.NotificationMessageCurrentUserCheckNewBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification.NotificationMessagesBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Repository dedicated to notification message fetching
 *
 * @param cacheManager repository cache manager, defined at application level
 * @param router dispatcher to route to the right http client
 * @param dataSource object for retrieving endpoints
 *
 * @see CachedResourceRepository
 */
class NotificationMessageRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * The acknowledge-all body carries only the typology code and label, plus an empty response.
     */
    private fun createAcknowledgement(code: String, label: String): NotificationMessageAcknowledgementBapi {
        return NotificationMessageAcknowledgementBapi(
            acknowledgementType = NotificationMessageAcknowledgementCharacteristicsBapi(
                acknowledgementType = ShortTypologyBapi(
                    code = code,
                    label = label
                )
            ),
            response = NotificationMessageResponseBapi()
        )
    }

    /**
     * The batch body always holds exactly one item, for the given notification id.
     */
    private fun createAcknowledgementBatch(notificationMessageId: String, code: String, label: String): NotificationMessageAcknowledgementBatchBapi {
        return NotificationMessageAcknowledgementBatchBapi(
            characteristics = NotificationMessageAcknowledgementItemsBapi(
                acknowledgementItems = listOf(
                    NotificationMessageAcknowledgementBatchCharacteristicsTypeBapi(
                        characteristics = NotificationMessageAcknowledgementBatchCharacteristicsBapi(
                            notificationMessageId = IdentifierBapi(
                                id = notificationMessageId
                            ),
                            acknowledgementType = ShortTypologyBapi(
                                code = code,
                                label = label
                            )
                        ),
                        response = NotificationMessageResponseBapi()
                    )
                )
            ),
            response = NotificationMessageResponseBapi()
        )
    }

    /**
     * Uses the same 31-day window as the numberOfDays parameter sent by fetchNotifications.
     */
    private fun createCurrentUserCheckNew(): NotificationMessageCurrentUserCheckNewBapi {
        return NotificationMessageCurrentUserCheckNewBapi(
            currentUserCharacteristicsBapi = NotificationMessageCurrentUserCharacteristicsBapi(
                numberOfDays = 31,
                numberOfNew = 0
            )
        )
    }

    /**
     * Marks all notifications as acknowledged
     *
     * @param code action code
     * @param label action label
     * @return Single with [NotificationMessageAcknowledgementAllBapi]
     */
    fun fetchAcknowledgementAll(code: String, label: String): Single<NotificationMessageAcknowledgementAllBapi> {
        val body = createAcknowledgement(code, label)
        // Goes through CHECK_NEW, the key fetchCheckNotifications caches under, so the check
        // result is not reused as-is after acknowledging all.
        return dataSource.postResource(router.getString(NotificationRequestType.ACKNOWLEDGEMENT), AcknowledgementAllTypeReference(), body, emptyList(), emptyList())
            .doOnSuccess { invalidate(NotificationCacheKey.CHECK_NEW) }
    }

    /**
     * A named TypeReference subclass keeps the generic response type available to Jackson at
     * runtime.
     */
    private class AcknowledgementAllTypeReference : TypeReference<NotificationMessageAcknowledgementAllBapi>()

    /**
     * Marks one notification as acknowledged
     *
     * @param notificationMessageId id of notification to build the request
     * @param code action code
     * @param label action label
     * @return Completable
     */
    fun acknowledgeBatch(notificationMessageId: String, code: String, label: String): Completable {
        /**
         * Drops the CHECK_NEW cache once the acknowledgement completes, so the check-new cache is tied to the
         * acknowledgement completing.
         */
        return postResource(createAcknowledgementBatch(notificationMessageId, code, label), NotificationRequestType.ACKNOWLEDGEMENTBATCH)
            .doOnComplete { invalidate(NotificationCacheKey.CHECK_NEW) }
    }

    /**
     * Fetches the check notifications indicator and number of not seen notifications
     *
     * @param forceLoad true to force load; false otherwise
     * @return [Single] containing [NotificationMessageCheckNotificationBapi]
     */
    fun fetchCheckNotifications(forceLoad: Boolean): Single<NotificationMessageCheckNotificationBapi> {
        val body = createCurrentUserCheckNew()
        // Cached under CHECK_NEW. When forceLoad is true, it is passed to withCache alongside that
        // key.
        return withCache(
            dataSource.postResource(router.getString(NotificationRequestType.CHECK_NOTIFICATIONS), CheckNotificationTypeReference(), body, emptyList(), emptyList()),
            NotificationCacheKey.CHECK_NEW,
            forceLoad
        )
    }

    private class CheckNotificationTypeReference : TypeReference<NotificationMessageCheckNotificationBapi>()

    /**
     * Fetches the list of notification messages
     *
     * @param pageToLoad zero-based index of the page to load
     * @param pageSize page size
     * @return [Single] containing [NotificationMessagesBapi]
     */
    fun fetchNotifications(pageToLoad: Int, pageSize: Int): Single<NotificationMessagesBapi> {
        val requestType = NotificationRequestType.GET_NOTIFICATIONS
        /**
         * The server page number is one-based, so pageToLoad 0 sends pageNumber "1". Results cover
         * 31 days, newest first.
         */
        val params = listOf(
            "pageSize" to pageSize.toString(),
            "pageNumber" to (pageToLoad + 1).toString(),
            "userId" to "currentUser",
            "numberOfDays" to "31",
            "sort" to "creationDate-DESC"
        )
        /**
         * Unlike the check request, this list request does not go through the cache.
         */
        val result = dataSource.getResource(router.getString(requestType), NotificationMessagesTypeReference(), params, emptyList())
        Timber.d("Get resource for uri $requestType with params $params. Return type is ${NotificationMessagesTypeReference().type}")
        return result
    }

    private class NotificationMessagesTypeReference : TypeReference<NotificationMessagesBapi>()
}
