package unnamed

/**
 * expanded is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class Order(
    val model: OperationTraysViewOperations,
    var expanded: Boolean,
)
