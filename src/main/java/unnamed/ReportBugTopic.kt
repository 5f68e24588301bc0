package unnamed

/**
 * A report-bug topic, the first choice of the report-bug form: from the report-bug digital
 * parameters (its code and its node) or from the app's own list (HelpTopic, its label only). The
 * key orders the topics.
 */
data class ReportBugTopic(val key: String, val label: String) {

    constructor(label: String) : this(label, label)

    constructor(key: String, node: ConfigNode) : this(key, node.getAttribute(ReportBugSubtopic.LABEL).orEmpty())

    val title: String get() = label

    fun isValid(): Boolean = key.isNotBlank()
}
