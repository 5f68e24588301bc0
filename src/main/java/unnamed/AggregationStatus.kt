package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga

/**
 * The aggregation synchronisation answer: whether the whole session is done and one status per
 * aggregated realm. Null data or a realm without its mandatory fields fails the mapping.
 */
class AggregationStatus(
    val isSyncDone: Boolean,
    val statuses: List<AggregationSynchronisationStatus>
) {
    constructor(dto: SynchronisationStatusResponseMeniga) : this(
        isSyncDone = dto.data.requireNonNullWithField("SynchronisationStatusResponseMeniga data").isSyncDone ?: false,
        statuses = dto.data?.realmSyncResponses.orEmpty().map { AggregationSynchronisationStatus(it) }
    )
}
