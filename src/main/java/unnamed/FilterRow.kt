package unnamed

/**
 * Both fields are Labels, so positional arguments are easy to swap.
 */
data class FilterRow(
    val label: Label,
    val viewInfo: Label,
)
