/*
 * Enumerates the six order-related actions, each usable as a TextSource.
 */
package unnamed

internal enum class OrderAction : TextSource {
    ORDER_LIST,
    VALIDATE_ORDER,
    REMOVE_ORDER,
    VALIDATOR_DETAILS,
    ORDER_DETAILS,
    RELAUNCH_ORDER
}
