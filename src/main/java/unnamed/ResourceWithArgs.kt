package unnamed

/**
 * A string resource, formatted with its args once each is resolved.
 */
data class ResourceWithArgs(
    val id: Int,
    val args: List<Message> = emptyList()
) : Message()
