package unnamed

/**
 * Confirmation display data; the title is hidden by default and the message may be null.
 */
internal data class OperationTraysViewConfirmationModel(
    val showTitle: Boolean = false,
    val drawableId: Int,
    val drawableColor: Int,
    val title: Message,
    val message: Message?
)
