package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicParameterBapi

/** The value of the topic parameter with this code, or null when the topic has none. */
fun List<TopicParameterBapi>.parameterValue(code: String): String? = firstOrNull { it.code == code }?.value
