/*
 * Loads the debit accounts eligible for SCT transfers and publishes them as a screen state, with a
 * header and a loading placeholder shown first. The search result leads to one of two states: a
 * no-eligible-account message, or a header followed by one item per account. Any failure in the
 * search goes to the error handler instead, which shows a technical-error message. Each of the
 * three outcomes also sends its own page-load analytics tag right after its state is set.
 */
package fr.lantabex.pulsar.transfer.ui.accountslimits

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.BapiOnError
import unnamed.IllustrationRes
import unnamed.InitialState
import unnamed.LoadingTransferAccounts
import unnamed.MessageOptions
import unnamed.ModelSource
import unnamed.NoTransferAccounts
import unnamed.ResourceStrings
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.TransferAccountLimits
import unnamed.TransferAccountsLimitsModel
import unnamed.TransferCreationUseCase
import unnamed.TransferSearchDebtorCriteria
import unnamed.TransferType
import unnamed.WithTransferAccounts

/**
 * The view model starts in InitialState, and only loadAccounts moves it to another state.
 */
class TransferAccountsLimitsViewModel(
    dispatcherProvider: ModelSource,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun loadAccounts() {
        // An exception thrown while awaiting the search skips the rest of the action and runs
        // onError instead. That block sets BapiOnError with an empty action label and sends the
        // error tag.
        actionWithErrorHandler(
            action = {
                val itemLoading = listOf<TransferAccountsLimitsModel>(
                    TransferAccountsLimitsModel.Title(StringResources.getString(StringResources.accountsLimitsHeader)),
                    TransferAccountsLimitsModel.Shimmer
                )
                setState(LoadingTransferAccounts(itemLoading))

                val accountDebtors = transferCreationUseCase.searchDebtorAccounts(
                    TransferSearchDebtorCriteria(transferOperationModeType = TransferType.SCT)
                ).await()

                if (accountDebtors.isEmpty()) {
                    // The message holds, in order, a title, a body, an action label, an
                    // illustration and a false flag, the same layout as the error message.
                    setState(
                        NoTransferAccounts(
                            MessageOptions(
                                StringResources.getString(StringResources.accountsLimitsMessageTitle),
                                StringResources.getString(StringResources.noEligibleAccountMessage),
                                StringResources.getString(StringResources.noEligibleAccountAction),
                                IllustrationRes.noEligibleAccount,
                                false
                            )
                        )
                    )
                    // This tag is the only one that carries a key/value pair; the array is spread
                    // into the vararg. The other two tags pass an empty array.
                    tagManager.tag(
                        "virements_application_Pageload_virements_plafonds_aucuncompteeligible",
                        *arrayOf("typeErreur" to "aucun compte eligible")
                    )
                } else {
                    // The header always comes first, and the accounts follow in the order the
                    // search returned them, so three debtors give four items.
                    val items = mutableListOf<TransferAccountsLimitsModel>()
                    items.add(TransferAccountsLimitsModel.Title(StringResources.getString(StringResources.accountsLimitsHeader)))
                    // map serves only to walk the list here; each debtor is wrapped in
                    // TransferAccountLimits and appended to items.
                    accountDebtors.map { debtor ->
                        items.add(TransferAccountsLimitsModel.Account(TransferAccountLimits(debtor)))
                    }
                    setState(WithTransferAccounts(items))
                    tagManager.tag(
                        "virements_application_Pageload_virements_plafonds_selectioncompte",
                        *emptyArray()
                    )
                }
            },
            onError = {
                setState(
                    BapiOnError(
                        MessageOptions(
                            StringResources.getString(StringResources.accountsLimitsMessageTitle),
                            StringResources.getString(StringResources.technicalErrorMessage),
                            StringResources.empty(),
                            IllustrationRes.error,
                            false
                        )
                    )
                )
                tagManager.tag(
                    "virements_application_Pageload_virements_plafonds_erreur",
                    *emptyArray()
                )
            }
        )
    }
}
