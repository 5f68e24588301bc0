package unnamed

/**
 * Read-only label and amount pair; implementers supply both.
 */
interface OperationTraysHeader {
    val label: Message
    val amount: ColoredAmount
}
