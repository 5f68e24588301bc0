package unnamed

/**
 * The label is kept apart from the coded value; value and code may be null.
 */
data class OperationsType(
    val label: Message,
    override val value: String?,
    override val code: String?
) : CodedValue
