package unnamed

/**
 * Represents a fully displayable FAQ Topic
 */
data class FaqTopic(
    val sectionKey: String,
    val title: UiText,
    val content: UiText,
    val child: Pair<String, UiText>? = null,
    val isExpanded: Boolean = false
)
