/*
 * Screen state for choosing an account type: the rows to show and flags for enabling validation
 * and showing a warning.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter.AccountTypeItem

data class AggregationAccountTypeSelectionState(
    val rows: List<AccountTypeItem>,
    val isValidationEnabled: Boolean,
    val isWarningMessageDisplayed: Boolean
) : ContentState
