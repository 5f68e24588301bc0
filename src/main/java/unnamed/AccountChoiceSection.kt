/*
 * Holds one section of selectable accounts with its expand state and a 0/1 check state; the
 * secondary constructor always makes it expandable and derives the check state from its accounts.
 */
package unnamed

data class AccountChoiceSection(
    val id: Int,
    val label: Message,
    val isExpandable: Boolean,
    var isExpanded: Boolean,
    var isChecked: Int,
    val accounts: List<AccountChoiceAccount>
) {

    // Switches between checked (1) and unchecked (0) and returns the new state
    fun toggleChecked(): Int {
        // Every value other than 1 becomes 1, so any other state from classifyAccounts turns
        // checked after one toggle.
        isChecked = if (isChecked == 1) {
            0
        } else {
            1
        }
        return isChecked
    }

    constructor(
        id: Int,
        label: Message,
        accounts: List<AccountChoiceAccount>,
        isExpanded: Boolean = false
    ) : this(
        id = id,
        label = label,
        isExpandable = true,
        isExpanded = isExpanded,
        isChecked = accounts.classifyAccounts(),
        accounts = accounts
    )
}
