/*
 * Builds the preferred-account label from the selection use case: a count message unless exactly
 * one account is selected, in which case that account's own label is shown.
 */
package fr.lantabex.pulsar.coach.ui.common.delegate

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import unnamed.Message
import unnamed.AccountChoiceSection
import unnamed.PreferredAccountProvider
import unnamed.StringResources
import unnamed.ThresholdLabels

class PreferredAccountDelegate(private val accountSelectionUseCase: AccountSelectionUseCase) : PreferredAccountProvider {

    override suspend fun getPreferredAccountLabel(): Message {
        val accountsSelectedCount = accountSelectionUseCase.getSelectedAccountCount()
        // Zero also takes this branch, so 0 selected gives the count message with "0".
        return if (accountsSelectedCount != 1) {
            StringResources.fromResource(ThresholdLabels.selectedAccountsLabel, accountsSelectedCount.toString())
        } else {
            // first throws if no checked account exists in any section, so a count of 1 must match
            // exactly one checked flag.
            val firstAccount = accountSelectionUseCase.getAccountChoiceSections()
                .map(AccountChoiceSection::accounts)
                .flatten()
                .first { accountUiModel -> accountUiModel.isChecked }
            StringResources.fromText(firstAccount.accountLabel)
        }
    }
}
