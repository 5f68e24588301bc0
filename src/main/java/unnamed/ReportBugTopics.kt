package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Class used to read the report bug topics parameter.
 * [getReportBugTopics] returns a map of each report bug category to its
 * report bug topics.
 * Categories and topics that are not valid or have an empty label are left out.
 */
class ReportBugTopics(private val repository: CachedDigitalParameterRepository, private val reportBugKey: String) {

    /**
     * A group that fails validation is dropped together with all its topics, while topics are
     * filtered one by one. If two entries give equal groups, toMap keeps the later entry's topics.
     */
    fun getReportBugTopics(): Single<Map<ReportBugTopic, List<ReportBugSubtopic>>> =
        repository.getDigitalParams(reportBugKey)
            .toConfigNodeMap()
            .map { config ->
                config.mapNotNull { entry ->
                    parseGroup(entry)?.let { group ->
                        group to entry.value.children
                            .mapNotNull { this@ReportBugTopics.parseTopic(it) }
                    }
                }
            }
            .map { it.toMap() }


    /**
     * Returns null when the topic is invalid or its label is empty, so mapNotNull drops it.
     */
    private fun parseTopic(entry: Map.Entry<String, ConfigNode>): ReportBugSubtopic? {
        val topic = ReportBugSubtopic(entry.key, entry.value)
        return when (topic.isValid() && topic.label.isNotEmpty()) {
            true -> topic
            else -> null
        }
    }

    /**
     * Returns null when the group is invalid or its label is empty, so the whole entry is skipped.
     */
    private fun parseGroup(entry: Map.Entry<String, ConfigNode>): ReportBugTopic? {
        val group = ReportBugTopic(entry.key, entry.value)
        return when (group.isValid() && group.label.isNotEmpty()) {
            true -> group
            else -> null
        }
    }

}
