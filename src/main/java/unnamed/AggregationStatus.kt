package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga

/**
 * The synchronisation status of the aggregated banks: one status per bank connection (realm).
 * A response without data gives no status.
 */
class AggregationStatus(dto: SynchronisationStatusResponseMeniga) {
    val statuses: List<AggregationSynchronisationStatus> =
        dto.data?.realmSyncResponses.orEmpty().map(::AggregationSynchronisationStatus)
}
