package unnamed

/**
 * A template whose keys are replaced by the resolved text of their holders.
 */
data class ResourceWithPlaceholders(
    val template: String,
    val placeholders: Map<String, Message>
) : Message()
