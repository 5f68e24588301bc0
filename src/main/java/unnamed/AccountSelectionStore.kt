/*
 * Keeps three lists of account details: every known account, the committed selection, and a
 * pending selection. selectAccount and toggleAccount set each account's isSelected flag and update
 * the selected list together. resetPendingToSelected copies the selection into pending, and
 * applyPending copies pending back into the selection; neither copy changes any isSelected flag.
 */
package unnamed

class AccountSelectionStore {

    private val allAccounts = mutableListOf<AugmentedAccountDetails>()
    /**
     * Each getter hands out the backing mutable list itself, so later changes in the store show
     * through to callers.
     */
    fun getAllAccounts(): List<AugmentedAccountDetails> = allAccounts

    private val selectedAccounts = mutableListOf<AugmentedAccountDetails>()
    fun getSelectedAccounts(): List<AugmentedAccountDetails> = selectedAccounts

    private val pendingAccounts = mutableListOf<AugmentedAccountDetails>()
    fun getPendingAccounts(): List<AugmentedAccountDetails> = pendingAccounts

    fun addAccount(account: AugmentedAccountDetails) {
        allAccounts.add(account)
    }

    fun selectAccount(accountDetails: AugmentedAccountDetails) {
        accountDetails.isSelected = true
        // There is no duplicate check, so selecting an already selected account adds it a second
        // time.
        selectedAccounts.add(accountDetails)
    }

    fun toggleAccount(accountDetails: AugmentedAccountDetails) {
        accountDetails.isSelected = !accountDetails.isSelected
        when (accountDetails.isSelected) {
            true -> selectedAccounts.add(accountDetails)
            else -> selectedAccounts.remove(accountDetails)
        }
    }

    fun addPending(accountDetails: AugmentedAccountDetails) {
        pendingAccounts.add(accountDetails)
    }

    fun resetSelection() {
        // Flags are cleared only on accounts held in allAccounts.
        allAccounts.forEach { it.isSelected = false }
        selectedAccounts.clear()
        pendingAccounts.clear()
    }

    fun resetPendingToSelected() {
        pendingAccounts.clear()
        pendingAccounts.addAll(selectedAccounts)
    }

    fun applyPending() {
        selectedAccounts.clear()
        selectedAccounts.addAll(pendingAccounts)
    }

    fun clearAll() {
        allAccounts.clear()
        selectedAccounts.clear()
        pendingAccounts.clear()
    }
}
