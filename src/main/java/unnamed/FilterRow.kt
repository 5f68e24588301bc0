package unnamed

/**
 * Both fields are Messages, so positional arguments are easy to swap.
 */
data class FilterRow(
    val label: Message,
    val viewInfo: Message,
)
