/*
 * Builds the banking settings menu as a list of optional items and publishes it as screen state.
 * Each item appears only when configuration features, the combined augmented-synthesis setting
 * and, for some items, the user's accounts allow it. refreshMenu resets the state and runs
 * initMenu, which awaits the Rx sources and fills the shared menuItems field. The three toggle
 * methods send an ActivationStarted effect, persist the new value, send DefaultValues and then
 * patch the matching item in menuItems. On failure they log the error and send ActivationFailed
 * carrying menuItems, so they depend on initMenu having filled it; before that they map an empty
 * list.
 */
package fr.lantabex.pulsar.settings.ui.accounts.menu

import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.Account
import unnamed.AccountsSynthesisProvider
import unnamed.ActivationFailed
import unnamed.ActivationStarted
import unnamed.AppConfiguration
import unnamed.BankingMenuItem
import unnamed.DefaultValues
import unnamed.DiscreetModeManager
import unnamed.EmptyAction
import unnamed.FeatureFlag
import unnamed.FeatureScreen
import unnamed.ModelSource
import unnamed.NavigationKey
import unnamed.PfmSynchronizationEligibility
import unnamed.RowsResult5
import unnamed.StringIds
import unnamed.StringResources
import unnamed.UserAccessFeature2
import unnamed.UserPreferencesManager
import unnamed.hasFeature

internal class AccountsMenuViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val advancedBankingUseCase: PfmSynchronizationEligibility,
    private val discreetModeUseCase: DiscreetModeManager,
    private val userFunctionalPreferencesUseCase: UserPreferencesManager,
    private val synthesisHelper: AccountsSynthesisProvider
) : BaseViewModel(
    dispatcherProvider,
    EmptyAction
) {

    /**
     * Last built menu. The toggle methods only reassign this field and never call setState, so it
     * is the list handed back inside ActivationFailed rather than a re-rendered state.
     */
    private var menuItems = emptyList<BankingMenuItem>()

    fun refreshMenu() {
        action {
            // Returns the state to the same EmptyAction the view model starts with, before the
            // awaits in initMenu rebuild the rows.
            setState(EmptyAction)
            initMenu()
        }
    }

    private suspend fun initMenu() {
        val accounts = synthesisHelper.getValidAccounts2(false).await()
        // True only when both the user preference and the configuration flag are true. For
        // example, preference true with the flag false gives false, which hides the sort, defer
        // and optimize items.
        val isAugmentedSynthesis = userFunctionalPreferencesUseCase.observeAdvancedBanking().await() && configuration.isAugmentedSynthesis

        // listOfNotNull drops every builder that returned null and keeps this fixed order. The
        // builders run one after another, each suspending on its own await.
        menuItems = listOfNotNull(
            getAdvanvedBankingItem(),
            getQuickBalanceItem(),
            getTransactionSortItem(isAugmentedSynthesis),
            getDeferPaymentItem(accounts, isAugmentedSynthesis),
            getOptimizePaymentItem(accounts, isAugmentedSynthesis),
            getDiscreetModeItem()
        )
        setState(RowsResult5(menuItems))
    }

    private suspend fun getAdvanvedBankingItem(): BankingMenuItem.AdvancedBanking? {
        // The item is built only when this source emits true; otherwise the builder returns null
        // and the row is dropped.
        val isAvailable = advancedBankingUseCase.isClassicSynthesisRequired().await()
        return if (isAvailable) {
            BankingMenuItem.AdvancedBanking(
                title = StringResources.fromResource(StringIds.advancedBankingTitle),
                subtitle = StringResources.fromResource(StringIds.advancedBankingDescription)
            )
        } else {
            null
        }
    }

    private fun getQuickBalanceItem(): BankingMenuItem.QuickBalance? {
        val isAvailable = configuration.hasFeature(UserAccessFeature2.QUICK_BALANCE)
        return if (isAvailable) {
            // The navigation target depends on a second feature: with AUGMENTED_QUICK_BALANCE the
            // row opens the augmented settings key, otherwise the plain quick balance key.
            BankingMenuItem.QuickBalance(
                title = StringResources.fromResource(StringIds.quickBalanceTitle),
                subtitle = StringResources.fromResource(StringIds.quickBalanceDescription),
                navigationKey = if (configuration.hasFeature(UserAccessFeature2.AUGMENTED_QUICK_BALANCE)) NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SETTINGS_QUICK_BALANCE else NavigationKey.SETTINGS_ACCOUNT_QUICK_BALANCE
            )
        } else {
            null
        }
    }

    private fun getTransactionSortItem(isAugmentedSynthesis: Boolean): BankingMenuItem.TransactionSort? {
        // Both conditions are required, so a configured TRANSACTION_ORDERING still yields no row
        // when augmented synthesis is off.
        return if (configuration.hasFeature(FeatureScreen.TRANSACTION_ORDERING) && isAugmentedSynthesis) {
            BankingMenuItem.TransactionSort(
                title = StringResources.fromResource(StringIds.transactionSortTitle),
                subtitle = StringResources.fromResource(StringIds.transactionSortDescription)
            )
        } else {
            null
        }
    }

    private suspend fun getDeferPaymentItem(
        accounts: List<Account>,
        isAugmentedSynthesis: Boolean
    ): BankingMenuItem.DeferPayment? {
        // The preference is awaited before availability is checked. An error here propagates out
        // of initMenu even when the item would be hidden.
        val isConfigured = userFunctionalPreferencesUseCase.observeDeferPayment().await()
        // Also needs at least one renewable-credit account, so an empty account list always hides
        // the item.
        val isAvailable =
            configuration.hasFeature(FeatureScreen.ACTIVATION_POSTPAYMENT) && isAugmentedSynthesis && accounts.any { it.isRenewableCredit }

        return if (isAvailable) {
            BankingMenuItem.DeferPayment(
                configured = isConfigured,
                title = StringResources.fromResource(StringIds.deferPaymentTitle),
                subtitle = StringResources.fromResource(StringIds.deferPaymentDescription)
            )
        } else {
            null
        }
    }

    private suspend fun getOptimizePaymentItem(
        accounts: List<Account>,
        isAugmentedSynthesis: Boolean
    ): BankingMenuItem.OptimizePayment? {
        val isConfigured = userFunctionalPreferencesUseCase.observeOptimizePayment().await()
        // Same rule as defer payment, but it needs a checking account for which
        // isCheckingAccountNotAggregated is true.
        val isAvailable =
            configuration.hasFeature(FeatureScreen.ACTIVATION_OPTIMIZATION_PAYMENT) && isAugmentedSynthesis && accounts.any { it.isCheckingAccountNotAggregated }
        return if (isAvailable) {
            BankingMenuItem.OptimizePayment(
                configured = isConfigured,
                title = StringResources.fromResource(StringIds.optimizePaymentTitle),
                subtitle = StringResources.fromResource(StringIds.optimizePaymentDescription),
            )
        } else {
            null
        }
    }

    private suspend fun getDiscreetModeItem(): BankingMenuItem.DiscreetMode? {
        // As with the other toggles, the stored preference is read even when DISCREET_MODE is off.
        val configured = discreetModeUseCase.userPreference.await()
        val isAvailable = configuration.hasFeature(FeatureFlag.DISCREET_MODE)
        return if (isAvailable) {
            BankingMenuItem.DiscreetMode(
                configured = configured,
                title = StringResources.fromResource(StringIds.discreetModeTitle),
                subtitle = StringResources.fromResource(StringIds.discreetModeDescription),
            )
        } else {
            null
        }
    }

    fun updateDeferPaymentState(isChecked: Boolean) {
        actionWithErrorHandler({
            // The progress message follows the requested value: the activating text for true and
            // the deactivating text for false.
            sendEffect(ActivationStarted(if (isChecked) StringIds.deferPaymentActivating else StringIds.deferPaymentDeactivating))
            userFunctionalPreferencesUseCase.updateDeferPayment(isChecked)
            sendEffect(DefaultValues)
            // Reached only after persistence succeeds. copy replaces configured on DeferPayment
            // items and leaves every other item as it is.
            menuItems =
                menuItems.map { item ->
                    if (item is BankingMenuItem.DeferPayment) item.copy(configured = isChecked) else item
                }
        }, { throwable ->
            Timber.e(throwable)
            // The list sent here still holds the old configured value, so a failed activation
            // reports the item as not configured.
            sendEffect(ActivationFailed(if (isChecked) StringIds.activationFailed else StringIds.deactivationFailed, menuItems))
        })
    }

    fun updateDiscreetMode(activated: Boolean) {
        actionWithErrorHandler({
            sendEffect(ActivationStarted(if (activated) StringIds.discreetModeActivating else StringIds.discreetModeDeactivating))
            // Here the Rx call is awaited, so a failure of the stored change reaches the error
            // handler before the list is patched.
            discreetModeUseCase.setDiscreetMode(activated).await()
            sendEffect(DefaultValues)
            menuItems =
                menuItems.map { item ->
                    if (item is BankingMenuItem.DiscreetMode) item.copy(configured = activated) else item
                }
        }, { throwable ->
            Timber.e(throwable)
            // Sends menuItems with the discreet-mode item still at its previous value.
            sendEffect(ActivationFailed(if (activated) StringIds.activationFailed else StringIds.deactivationFailed, menuItems))
        })
    }

    fun updateOptimizePaymentState(isChecked: Boolean) {
        actionWithErrorHandler({
            sendEffect(ActivationStarted(if (isChecked) StringIds.optimizePaymentActivating else StringIds.optimizePaymentDeactivating))
            // The list is patched below only if this call returns without throwing.
            userFunctionalPreferencesUseCase.updateOptimizePayment(isChecked)
            sendEffect(DefaultValues)
            menuItems =
                menuItems.map { item ->
                    if (item is BankingMenuItem.OptimizePayment) item.copy(configured = isChecked) else item
                }
        }, { throwable ->
            Timber.e(throwable)
            // Picks the activation or deactivation failure text from isChecked, as the other
            // handlers do.
            sendEffect(ActivationFailed(if (isChecked) StringIds.activationFailed else StringIds.deactivationFailed, menuItems))
        })
    }
}
