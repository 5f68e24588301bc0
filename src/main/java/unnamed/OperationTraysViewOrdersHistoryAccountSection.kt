/*
 * A named section holding account entries, itself an InputListener.
 */
package unnamed

data class OperationTraysViewOrdersHistoryAccountSection(
    val name: Message,
    val accounts: List<InputListener>
) : InputListener()
