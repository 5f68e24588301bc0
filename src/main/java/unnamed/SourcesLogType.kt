/*
 * Captures AggregationSourcesMeniga; fetchRealmSources logs its type name.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationSourcesMeniga

class SourcesLogType : TypeReference<AggregationSourcesMeniga>()
