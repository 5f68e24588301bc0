/*
 * Captures AggregationSourcesMeniga as the response type for fetchRealmSources.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.meniga.model.aggregation.AggregationSourcesMeniga

class SourcesResponseType : TypeReference<AggregationSourcesMeniga>()
