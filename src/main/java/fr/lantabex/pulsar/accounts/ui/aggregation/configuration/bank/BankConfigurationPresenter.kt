/*
 * Builds the row list for the bank configuration screen and carries out bank deletion on its
 * behalf. loadItems waits for both the synchronisation status of one realm user and the aggregated
 * account list. It then assembles the rows in a fixed order: an optional error row, a title row,
 * each matching account followed by its cards, and finally one actions row whose buttons depend on
 * feature flags. Results and failures reach the view through showItems, showLoading and
 * setEnabled, using BasePresenter's subscribeSingle and subscribeCompletable.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank

import unnamed.AccountListItem
import unnamed.AccountUseCase
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.ErrorCode2
import unnamed.FeatureScreen
import unnamed.BankConfigurationView
import unnamed.StringResources
import unnamed.BankConfigurationPresenterContract
import unnamed.formatLabel
import unnamed.toAmountViewModel
import unnamed.hasFeature
import unnamed.textResource
import io.reactivex.rxjava3.core.Single

class BankConfigurationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountUseCase,
    private val configuration: AppConfiguration
) : BasePresenter<BankConfigurationView>(scheduler), BankConfigurationPresenterContract {

    override fun loadItems(realmUserId: Int) {
        // zip emits only when both sources succeed. If either one fails, the error callback runs
        // and the view receives showLoading.
        val single = Single.zip(
            useCase.getSynchronisationStatus(realmUserId),
            useCase.getAggregatedAccounts(),
            ::Pair
        )
        subscribeSingle(
            single,
            { (synchronisationStatus, accounts) ->
                val items = mutableListOf<AccountListItem>()
                // A null syncError, or one equal to NONE, adds no error row. The row's last flag
                // is true only when the state is one of the four codes listed.
                synchronisationStatus.syncError
                    ?.takeIf { it != ErrorCode2.NONE }
                    ?.let { state ->
                        items.add(
                            AccountListItem.ErrorItem(
                                state.error,
                                state.longError,
                                listOf(
                                    ErrorCode2.AUTHENTICATION_FAILED,
                                    ErrorCode2.ADDITIONAL_INFORMATION_NEEDED,
                                    ErrorCode2.DECOUPLED,
                                    ErrorCode2.SCA_REQUIRED
                                ).contains(state)
                            )
                        )
                    }
                items.add(AccountListItem.EmptyItem)
                // The account list is not scoped to a realm user, so this filter keeps only the
                // accounts of this realm user and drops any account with an empty reference. For
                // example, two matching accounts holding one card and zero cards yield the rows
                // account, card, account.
                val accountItems = accounts.filter { account ->
                    account.aggregationRealmId == realmUserId && account.reference.isNotEmpty()
                }.flatMap { account ->
                    val accountWithCards = mutableListOf<AccountListItem>(
                        AccountListItem.AccountItem(
                            account.id,
                            account.contractLabel?.formatLabel(),
                            account.balance.toAmountViewModel(),
                            account.reference
                        )
                    )
                    // A card without a pan gets an empty number argument. A null pfmId becomes an
                    // empty string, and the fragment passes it on as the card id when opening
                    // PendingAccountEdition.
                    accountWithCards.addAll(account.cards.map { card ->
                        AccountListItem.CardItem(
                            // Card number masked down to its last four digits
                            textResource(
                                StringResources.aggregation_card_number,
                                card.pan?.takeLast(4)?.let { "\u2022\u2022\u2022\u2022 $it" } ?: ""
                            ),
                            StringResources.fromString(card.label),
                            card.pfmId.orEmpty()
                        )
                    })
                    accountWithCards
                }
                items.addAll(accountItems)
                // The actions row is always last. Its three flags decide whether the add-account,
                // modify-identifiers and delete-bank actions are offered.
                items.add(
                    AccountListItem.ActionsItem(
                        configuration.hasFeature(FeatureScreen.AGGREGATION_ADD_ACCOUNT),
                        configuration.hasFeature(FeatureScreen.AGGREGATION_MODIFY_ID),
                        configuration.hasFeature(FeatureScreen.AGGREGATION_DELETE_BANK)
                    )
                )
                view.showItems(items)
            },
            {
                view.showLoading()
            }
        )
    }

    /**
     * Only delete set to true starts any work, so the user choosing no does nothing here.
     * Completion maps to setEnabled(true) and an error maps to setEnabled(false).
     */
    override fun onDeleteBankConfirmation(realmUserId: Int, delete: Boolean) {
        if (delete) {
            subscribeCompletable(
                useCase.aggregateExternalBank(realmUserId),
                {
                    view.setEnabled(true)
                },
                {
                    view.setEnabled(false)
                }
            )
        }
    }
}
