/*
 * Builds the list of actions offered for one account and publishes it as the view state, starting
 * from a loading state. Each candidate ActionItem is built in a fixed display order, then kept
 * only when its matching check on the app configuration or on the input passes. loadActions is the
 * only entry point: it runs the build inside the base class's action block and replaces the state
 * with ActionsLoaded.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.actions

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AccountActionsInput
import unnamed.AccountType
import unnamed.ActionsLoaded
import unnamed.AppConfiguration
import unnamed.ContentState
import unnamed.FeatureScreen
import unnamed.ModelSource
import unnamed.StringRes
import unnamed.getString
import unnamed.hasFeature
import unnamed.isDisplayRibIban
import unnamed.isHookTransfer

internal class AccountActionsViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration
) : BaseViewModel(dispatcherProvider, ContentState.Loading) {

    /**
     * Each call rebuilds the whole list from the given input and replaces the previous state;
     * nothing from an earlier load is merged in.
     */
    fun loadActions(input: AccountActionsInput) {
        action {
            setState(ActionsLoaded(actionsOf(input)))
        }
    }

    /**
     * takeIf yields null when its check fails and listOfNotNull drops those nulls, so the list
     * order here is the display order; for example, with only isHookTransfer true the result is
     * [TRANSFER_FROM, TRANSFER_TO]. Both transfer actions carry accountCoreId, balance evolution
     * carries accountPfmId, and the rest carry accountId.
     */
    private fun actionsOf(context: AccountActionsInput): List<ActionItem> {
        // The empty-string fallback for a null accountPfmId never reaches the result, because
        // shouldShowBalanceEvolution rejects a null id.
        return listOfNotNull(
            ActionItem(
                ActionType.RIB_IBAN,
                context.accountId,
                getString(StringRes.accountActionRibIban)
            ).takeIf { shouldShowRibIban(context) },
            ActionItem(
                ActionType.DIRECT_DEBIT,
                context.accountId,
                getString(StringRes.accountActionDirectDebit)
            ).takeIf { shouldShowDirectDebit(context) },
            ActionItem(
                ActionType.TRANSFER_FROM,
                context.accountCoreId,
                getString(StringRes.accountActionTransferFrom)
            ).takeIf { configuration.isHookTransfer },
            ActionItem(
                ActionType.TRANSFER_TO,
                context.accountCoreId,
                getString(StringRes.accountActionTransferTo)
            ).takeIf { configuration.isHookTransfer },
            ActionItem(
                ActionType.DOWNLOAD_HISTORY,
                context.accountId,
                getString(StringRes.accountActionDownloadHistory)
            ).takeIf { isDownloadHistoryEnabled() },
            ActionItem(
                ActionType.CONTRACT_LABEL_EDITION,
                context.accountId,
                getString(StringRes.accountActionLabelEdition)
            ).takeIf { configuration.hasFeature(FeatureScreen.CAN_MODIFY_INTERNAL_ACCOUNTS) },
            ActionItem(
                ActionType.BALANCE_EVOLUTION,
                context.accountPfmId ?: "",
                getString(StringRes.accountActionBalanceEvolution)
            ).takeIf { shouldShowBalanceEvolution(context) }
        )
    }

    /**
     * Requires both the RIB/IBAN configuration flag and a COMPTE_COURANT account.
     */
    private fun shouldShowRibIban(context: AccountActionsInput) =
        configuration.isDisplayRibIban && context.isCurrentAccount()

    private fun shouldShowDirectDebit(context: AccountActionsInput) =
        configuration.hasFeature(FeatureScreen.HOOK_DIRECT_DEBIT) && context.isCurrentAccount()

    /**
     * && binds tighter than ||, so each synthesis mode needs its own feature: classic synthesis
     * with only DOWNLOAD_HISTORY enabled gives false.
     */
    private fun isDownloadHistoryEnabled(): Boolean {
        return configuration.isAugmentedSynthesis && configuration.hasFeature(FeatureScreen.DOWNLOAD_HISTORY) ||
            configuration.isClassicSynthesis && configuration.hasFeature(FeatureScreen.DOWNLOAD_HISTORY_CLASSIC)
    }

    /**
     * The feature alone is not enough: without a PFM id the balance evolution item has no usable
     * identifier.
     */
    private fun shouldShowBalanceEvolution(context: AccountActionsInput): Boolean {
        return configuration.hasFeature(FeatureScreen.COACH_BALANCE_EVOLUTION) && (context.accountPfmId != null)
    }

    /**
     * Private extension, visible only inside this view model.
     */
    private fun AccountActionsInput.isCurrentAccount() = familyType == AccountType.COMPTE_COURANT
}
