/*
 * Immutable screen state for the quick balance settings and account list.
 */
package unnamed

data class QuickBalanceState(
    val isLoading: Boolean,
    val isQuickBalanceActivated: Boolean,
    val isQuickBalanceDisplayed: Boolean,
    val isSaveEnabled: Boolean,
    val accounts: List<AugmentedAccountDetails>
)
