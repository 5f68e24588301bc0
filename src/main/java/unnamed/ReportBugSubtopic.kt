package unnamed

/**
 * A report-bug subtopic, the second choice of the report-bug form. From the digital parameters it
 * may carry an answer (description), an action label and the deeplink that action opens; from the
 * app's own list (HelpTopic) it has its title only. sortKey orders the subtopics of a topic.
 */
data class ReportBugSubtopic(
    val key: String,
    val title: String,
    val label: String,
    val description: String? = null,
    val deeplink: String? = null,
    val sortKey: Int? = null
) {

    constructor(title: String) : this(key = title, title = title, label = title)

    constructor(key: String, node: ConfigNode) : this(
        key = key,
        title = node.getAttribute(TITLE) ?: node.getAttribute(LABEL).orEmpty(),
        label = node.getAttribute(LABEL).orEmpty(),
        description = node.getAttribute(DESCRIPTION),
        deeplink = node.getAttribute(DEEPLINK),
        sortKey = node.getAttribute(ORDER)?.toIntOrNull()
    )

    fun isValid(): Boolean = key.isNotBlank() && title.isNotBlank()

    companion object {
        // Parameter codes of a report-bug topic or subtopic in the digital parameters.
        const val LABEL = "label"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val DEEPLINK = "deeplink"
        const val ORDER = "order"
    }
}
