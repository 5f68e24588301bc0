package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicsBapi

/**
 * The topic that lists the banks (as sub-topics) and the bank's servers (as parameters).
 */
fun DigitalParameterBapi.getTopics(): TopicsBapi? = findTopic("Bank")

/**
 * Every topic parameter under the lowercased key "topicCode/parameterCode", the form in which
 * features, technical parameters and URL keys name them.
 */
fun DigitalParameterBapi.getParameterMap(): Map<String, String> =
    parameters?.topics.orEmpty().flatMap { topic ->
        topic.topicParameters.orEmpty().mapNotNull { parameter ->
            parameter.value?.let { Pair("${topic.topicCode}/${parameter.code}".lowercase(), it) }
        }
    }.toMap()
