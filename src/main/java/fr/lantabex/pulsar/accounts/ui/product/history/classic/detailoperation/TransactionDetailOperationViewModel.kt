/*
 * Loads one transaction for the detail screen and turns it into a TransactionDetailOperationState.
 * Inside action, getDetails awaits the account or card lookup chosen by the key's subtype. It then
 * checks amount and trade date and builds a header and a list of labelled rows. setState publishes
 * the result to the observing activity.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionBapiUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AccountColoredAmount
import unnamed.ColorResource
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.StringRes
import unnamed.TransactionLabel
import unnamed.TransactionLight
import unnamed.TransactionDetailOperationState
import unnamed.amountColor
import unnamed.formatDate
import unnamed.requireNonNullWithField
import unnamed.toTextResource

class TransactionDetailOperationViewModel(
    dispatcherProvider: ModelSource,
    private val useCase: TransactionBapiUseCase
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun getDetails(input: TransactionDetailKey) {
        action {
            // The when covers every subtype of the sealed key, so adding a subtype means adding a
            // branch here.
            val transactionDetail = when (input) {
                is TransactionDetailKey.Account -> useCase.getTransactionById(
                    accountId = input.id,
                    page = input.page,
                    transactionId = input.transactionId
                ).await()
                is TransactionDetailKey.Card -> useCase.getCardTransactionById(
                    cardId = input.id,
                    incurPeriodCode = input.incurPeriodCode,
                    page = input.page,
                    transactionId = input.transactionId
                ).await()
            }

            // Amount and trade date both go through requireNonNullWithField, because the header
            // needs both.
            val amount = transactionDetail.amount.requireNonNullWithField()
            val date = transactionDetail.tradeDate.requireNonNullWithField()

            val transactionDetailState = TransactionDetailOperationState(
                headerTitle = transactionDetail.label1.let { label ->
                    if (label.isNullOrEmpty()) {
                        amount.amountColor()
                    } else {
                        label.toTextResource()
                    }
                },
                headerAmount = amount.let {
                    // Three colour resources are passed, with amountInversed second and
                    // amountDefault on each side of it.
                    AccountColoredAmount(
                        it,
                        ColorResource.amountDefault,
                        ColorResource.amountInversed,
                        ColorResource.amountDefault
                    )
                },
                headerDate = date.formatDate(),
                content = transactionDetail.toViewItems()
            )

            setState(transactionDetailState)
        }
    }

    /**
     * Builds the detail rows in a fixed order: reference, label2, label3, then the trade, due and
     * posting dates, each formatted only when present.
     */
    private fun TransactionLight.toViewItems() = listOf(
        StringRes.referenceTitle to reference,
        StringRes.label2Title to label2,
        StringRes.label3Title to label3,
        StringRes.tradeDateTitle to tradeDate?.formatDate(),
        StringRes.dueDateTitle to dueDate?.formatDate(),
        StringRes.postingDateTitle to postingDate?.formatDate()
    ).mapNotNull { (labelId, value) ->
        if (value.isNullOrEmpty()) {
            // A null or empty value drops its row. For example, a transaction with only a
            // reference and a trade date yields two rows.
            null
        } else {
            TransactionLabel(labelId = labelId.toTextResource(), value = value.toTextResource())
        }
    }
}
