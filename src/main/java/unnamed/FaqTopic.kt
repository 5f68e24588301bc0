package unnamed

/**
 * Represents a fully displayable FAQ Topic
 */
data class FaqTopic(
    val sectionKey: String,
    val title: Message,
    val content: Message,
    val child: Pair<String, Message>? = null,
    val isExpanded: Boolean = false
)
