package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradaySynthesis

/**
 * Capture IntradaySynthesis type API using a subclass of com.fasterxml.jackson.core.type.TypeReference.
 */
class SynthesisTypeReference : TypeReference<IntradaySynthesis>()
