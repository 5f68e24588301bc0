package unnamed

/**
 * Read-only title and amount pair; implementers supply both.
 */
interface OperationTraysHeader {
    val title: Message
    val amount: AmountDisplay
}
