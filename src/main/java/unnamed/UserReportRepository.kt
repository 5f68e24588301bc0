/*
 * Sends a user report event through the HAL data source. postUserReport builds a fixed nested
 * payload in which the only variable value is the user id, placed as the producing entity id. It
 * passes the payload with ReportType.USER_REPORT to the inherited postResource and returns that
 * Completable.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.event.Characteristics
import fr.lantabex.pulsar.comm.bapi.model.event.Event
import fr.lantabex.pulsar.comm.bapi.model.event.Header
import fr.lantabex.pulsar.comm.bapi.model.event.Producer
import fr.lantabex.pulsar.comm.bapi.model.event.ProducingEntity
import fr.lantabex.pulsar.comm.bapi.model.event.UserReport
import fr.lantabex.pulsar.comm.bapi.model.event.UserReportBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Completable

class UserReportRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Apart from userId, every typology pair below is a constant code and label, so reports differ
     * only by producer entity id. No check is made on userId here; it is sent as given.
     */
    fun postUserReport(userId: String): Completable =
            postResource(UserReportBapi(
                    userReport = UserReport(
                            characteristics = Characteristics(
                                    header = Header(
                                            producer = Producer(
                                                    outputChanelType = ShortTypologyBapi("4", "DPApps"),
                                                    producingEntity = ProducingEntity(
                                                            producerEntityId = userId,
                                                            producerEntityType = ShortTypologyBapi("1", "associé à Tiers")
                                                    )
                                            ),
                                            event = Event(
                                                    eventType = ShortTypologyBapi("U00", "action abonné"),
                                                    businessEventType = ShortTypologyBapi("UA00", "string")
                                            )
                                    )
                            )
                    )
            ), ReportType.USER_REPORT)

}
