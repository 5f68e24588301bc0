package unnamed

/**
 * isExpanded is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class Order(
    val operationInError: OperationInError,
    var isExpanded: Boolean,
)
