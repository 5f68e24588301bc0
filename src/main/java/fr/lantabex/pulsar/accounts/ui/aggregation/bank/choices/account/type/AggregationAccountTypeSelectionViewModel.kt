/*
 * Builds the screen state for giving each aggregated account a family type and, when the business
 * type feature is on, a business type. loadAccounts reads the aggregator's accounts and turns them
 * into a title row followed by one row per account. It then publishes a state carrying the rows, a
 * validation flag and a warning flag. updateFamilyType and updateBusinessType write through the
 * aggregator and then reload, so the rows and flags always come from the aggregator's data.
 * familyTypes and businessTypeCodes are the option lists handed to the row adapter.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.adapter.AccountTypeItem
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AccountAggregator
import unnamed.AccountType
import unnamed.AggregationAccountTypeSelectionState
import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AppConfiguration
import unnamed.FeatureScreen
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.PageType
import unnamed.StringRes
import unnamed.getAccountTypeLabel
import unnamed.getTypeLabel
import unnamed.hasFeature
import unnamed.stringResourceOf
import unnamed.toAmountViewModel

internal class AggregationAccountTypeSelectionViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val aggregationUseCase: AccountAggregator
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Family options in the order the picker lists them.
     */
    val familyTypes = listOf(
        AccountType.COMPTE_COURANT,
        AccountType.CREDIT_RENOUVELABLE,
        AccountType.EPARGNE_DISPONIBLE,
        AccountType.PLACEMENT_FINANCIER,
        AccountType.CREDIT,
    )

    /**
     * Every PageType value is offered, in declaration order.
     */
    val businessTypeCodes = PageType.values().toList()

    /**
     * all returns true on an empty list, so having no accounts counts as fully set.
     */
    private fun allFamilyTypesSet(selectedAccounts: List<AggregationAccount>) = selectedAccounts.all { it.familyType != null }

    /**
     * When the business type feature is off, missing business types never block validation.
     */
    private fun checkBusinessTypesAssigned(selectedAccounts: List<AggregationAccount>) = selectedAccounts.all { it.businessTypeCode != null }
            || !configuration.hasFeature(FeatureScreen.AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE)

    // True when nothing is selected or at least one checked account is a current account
    private fun allSelectedAreCurrentAccounts() = aggregationUseCase.selectedAccounts.isEmpty()
            || aggregationUseCase.allAccounts().any { it.familyType == AccountType.COMPTE_COURANT }

    /**
     * Reloading after the write recomputes the row labels and both flags from the aggregator.
     */
    fun updateBusinessType(accountId: String, businessTypeCode: PageType) {
        aggregationUseCase.setBusinessTypeCode(accountId, businessTypeCode)
        loadAccounts()
    }

    /**
     * Same write-then-reload order as updateBusinessType.
     */
    fun updateFamilyType(accountId: String, familyType: AccountType) {
        aggregationUseCase.setFamilyType(accountId, familyType)
        loadAccounts()
    }

    /**
     * Both checks must pass: one account with a family type but no business type is invalid only
     * while the feature is on.
     */
    private fun isSelectionValid(selectedAccounts: List<AggregationAccount>): Boolean {
        return allFamilyTypesSet(selectedAccounts) && checkBusinessTypesAssigned(selectedAccounts)
    }

    fun loadAccounts() {
        action {
            // Rows and the type checks use accounts(), while the current-account check reads
            // selectedAccounts and allAccounts() instead.
            val selectedAccounts = aggregationUseCase.accounts()
            val contentItems: MutableList<AccountTypeItem> = mutableListOf<AccountTypeItem>(
                AccountTypeItem.Title(stringResourceOf(StringRes.account_type_selection_title))
            ).also { list ->
                with(list) {
                    addAll(
                        selectedAccounts.map { selectedAccount ->
                            with(selectedAccount) {
                                AccountTypeItem.Account(
                                    id = identifier,
                                    label = label,
                                    balance = selectedAccount.balance?.toAmountViewModel(),
                                    familyCode = selectedAccount.familyType?.getAccountTypeLabel(),
                                    isBusinessTypeEnabled = configuration.hasFeature(FeatureScreen.AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE),
                                    businessTypeCode = selectedAccount.businessTypeCode?.getTypeLabel()
                                )
                            }
                        }
                    )
                }
            }

            // Computed once so both flags use the same value: validation needs it true, and the
            // warning shows exactly when it is false.
            val allSelectedAreCurrentAccounts = allSelectedAreCurrentAccounts()
            setState(
                AggregationAccountTypeSelectionState(
                    rows = contentItems,
                    isValidationEnabled = isSelectionValid(selectedAccounts) && allSelectedAreCurrentAccounts,
                    isWarningMessageDisplayed = !allSelectedAreCurrentAccounts
                )
            )
        }
    }

    /**
     * Only delegates to startCardAssociation and does not reload the rows.
     */
    fun resetSelection() {
        aggregationUseCase.startCardAssociation()
    }
}
