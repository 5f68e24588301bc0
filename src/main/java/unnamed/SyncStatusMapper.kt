/*
 * Wraps a sync status response in AggregationStatus, passing the whole response to its
 * constructor.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.SynchronisationStatusResponseMeniga

object SyncStatusMapper {
    fun mapSyncStatus(
        it: SynchronisationStatusResponseMeniga
    ): AggregationStatus {
        return AggregationStatus(it)
    }

}
