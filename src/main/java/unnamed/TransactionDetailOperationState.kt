/*
 * Transaction detail state holding the header title, amount and date plus label rows, usable as
 * both ViewState and UiResult.
 */
package unnamed

data class TransactionDetailOperationState(
    val headerTitle: Message,
    val headerAmount: AccountColoredAmount,
    val headerDate: String,
    val content: List<TransactionLabel>
) : ViewState, UiResult
