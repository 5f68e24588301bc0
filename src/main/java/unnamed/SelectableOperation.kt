package unnamed

/**
 * An operation of a tray list with its selection state; isSelected changes in place as the user
 * ticks it.
 */
data class SelectableOperation(
    val operation: OperationTraysViewOperationModel,
    var isSelected: Boolean,
)
