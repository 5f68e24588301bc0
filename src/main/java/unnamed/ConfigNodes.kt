package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicParameterBapi
import io.reactivex.rxjava3.core.Single

/**
 * The topics of a digital parameters answer as configuration nodes keyed by topic code: a topic's
 * parameters are its attributes, its sub-topics its children. Entries without a code are left out.
 */
fun Single<DigitalParameterBapi>.toConfigNodeMap(): Single<Map<String, ConfigNode>> = map { answer ->
    answer.parameters?.topics.orEmpty()
        .mapNotNull { topic ->
            topic.topicCode?.let { code ->
                code to ConfigNode(
                    topic.topicParameters.toAttributes(),
                    topic.subTopics.orEmpty()
                        .mapNotNull { sub -> sub.subTopicCode?.let { it to ConfigNode(sub.subTopicParameters.toAttributes(), emptyMap()) } }
                        .toMap()
                )
            }
        }
        .toMap()
}

private fun List<TopicParameterBapi>?.toAttributes(): Map<String, String?> =
    orEmpty().mapNotNull { parameter -> parameter.code?.let { it to parameter.value } }.toMap()
