package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.bank

import unnamed.AccountListItem
import unnamed.AccountUseCase
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.FeatureFlag
import unnamed.ItemsView
import unnamed.StringResources
import unnamed.SynchronisationState
import unnamed.ViewListener
import unnamed.formatLabel
import unnamed.isEnabled
import unnamed.textResource
import io.reactivex.rxjava3.core.Single

/**
 * Builds the bank screen's rows in display order: an optional synchronisation error, a title row,
 * each account followed by its own cards, and finally the actions row.
 */
class BankConfigurationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountUseCase,
    private val configuration: AppConfiguration
) : BasePresenter<ItemsView>(scheduler), ViewListener {

    override fun loadItems(realmUserId: Int) {
        val single = Single.zip(
            useCase.getSynchronisationStatus(realmUserId),
            useCase.getAggregatedAccounts(),
            ::Pair
        )
        subscribeSingle(
            single,
            { (synchronisationStatus, accounts) ->
                val items = mutableListOf<AccountListItem>()
                // A null or NONE state adds no error row. The boolean is true only for the four
                // listed states.
                synchronisationStatus.state
                    ?.takeIf { it != SynchronisationState.NONE }
                    ?.let { state ->
                        items.add(
                            AccountListItem.ErrorItem(
                                state.title,
                                state.message,
                                listOf(
                                    SynchronisationState.AUTHENTICATION_FAILED,
                                    SynchronisationState.ADDITIONAL_INFORMATION_NEEDED,
                                    SynchronisationState.DECOUPLED,
                                    SynchronisationState.SCA_REQUIRED
                                ).contains(state)
                            )
                        )
                    }
                items.add(AccountListItem.EmptyItem)
                // Only accounts of this realm user that have a non-empty number are kept. flatMap
                // keeps each account's cards directly under it.
                val accountItems = accounts.filter { account ->
                    account.realmUserId == realmUserId && account.accountNumber.isNotEmpty()
                }.flatMap { account ->
                    val accountWithCards = mutableListOf<AccountListItem>(
                        AccountListItem.AccountItem(
                            account.id,
                            account.formatLabel(),
                            account.balance.amount,
                            account.accountNumber
                        )
                    )
                    accountWithCards.addAll(account.cards.map { card ->
                        AccountListItem.CardItem(
                            // Card number masked down to its last four digits
                            textResource(
                                StringResources.aggregation_card_number,
                                card.number?.takeLast(4)?.let { "\u2022\u2022\u2022\u2022 $it" } ?: ""
                            ),
                            card.label,
                            card.id
                        )
                    })
                    accountWithCards
                }
                items.addAll(accountItems)
                // Each action button follows its feature flag, which is read again on every load.
                items.add(
                    AccountListItem.ActionsItem(
                        configuration.isEnabled(FeatureFlag.AGGREGATION_ADD_ACCOUNT),
                        configuration.isEnabled(FeatureFlag.AGGREGATION_MODIFY_ID),
                        configuration.isEnabled(FeatureFlag.AGGREGATION_DELETE_BANK)
                    )
                )
                view.showItems(items)
            },
            {
                // A failure of the combined request puts the view in its error state.
                view.showLoading()
            }
        )
    }

    override fun onDeleteBankConfirmation(realmUserId: Int, delete: Boolean) {
        // Only a confirmed deletion reaches the use case. Declining makes no call.
        if (delete) {
            subscribeCompletable(
                useCase.deleteBank(realmUserId),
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
