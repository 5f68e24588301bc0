package unnamed

import androidx.annotation.StringRes

/**
 * State of the augmented quick-balance screens: the settings screen and the account selection. Each state is a new
 * value, equal only to itself: the store's lists and their accounts' selection change in place, so two states that
 * compared their content would look alike, and the screen would miss the second one.
 */
sealed class AccountListState(val topBar: TopBar) : UiResult {

    class TopBar(@StringRes val titleRes: Int)

    class SettingsState(
        val accounts: List<AugmentedAccountDetails> = emptyList(),
        val isQuickBalanceActivated: Boolean = false,
        val isQuickBalanceDisplayed: Boolean = false,
        val isSettingsLoading: Boolean = false,
    ) : AccountListState(TopBar(R.string.quick_balance_settings_title)) {

        /** The activation switch shows whether quick balance is activated. */
        val isActionQuickBalanceActivated: Boolean get() = isQuickBalanceActivated

        fun withQuickBalanceActivated(activated: Boolean) = SettingsState(accounts, activated, isQuickBalanceDisplayed, isSettingsLoading)
    }

    class AccountSelectionState(
        val accounts: List<AugmentedAccountDetails> = emptyList(),
        val isValidationEnabled: Boolean = false,
        val isQuickBalanceDisplayed: Boolean = false,
        val showError: Boolean = false,
        val loaderState: LoaderState = LoaderState.IDLE,
    ) : AccountListState(TopBar(R.string.quick_balance_account_selection_title)) {

        fun withLoaderState(loaderState: LoaderState) = AccountSelectionState(accounts, isValidationEnabled, isQuickBalanceDisplayed, showError, loaderState)
    }
}
