/*
 * Maps a sources response to domain sources, returning an empty list when sources is null.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationSourcesMeniga

object AggregationSourcesMapper {
    fun AggregationSourcesMeniga.map(): List<AggregationSource> {
        return sources?.map { AggregationSource.fromDto(it) } ?: emptyList()
    }
}
