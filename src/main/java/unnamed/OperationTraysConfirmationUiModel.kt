package unnamed

/**
 * What the operation trays' result screen shows: an icon in a colour, a message and an optional
 * description; [error] marks an outcome where some operations failed.
 */
data class OperationTraysConfirmationUiModel(
    val error: Boolean = false,
    val imageResId: Int,
    val imageColorResId: Int,
    val message: Message,
    val description: Message?
)
