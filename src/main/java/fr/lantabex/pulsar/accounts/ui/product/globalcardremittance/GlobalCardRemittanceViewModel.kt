/*
 * Builds the remittance header from two repository lookups: the account matching
 * input.accountPfmId and the transaction matching input.transactionId. Nothing loads until start
 * is called, and until then the state stays InitialState.
 */
package fr.lantabex.pulsar.accounts.ui.product.globalcardremittance

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.ColorResource
import unnamed.ColoredAmount
import unnamed.GlobalCardRemittanceInput
import unnamed.GlobalCardRemittanceState
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.StringResources
import unnamed.ContractAccountsRepository
import unnamed.TransactionRepository
import unnamed.formatDayMonthYearWithSlashes
import unnamed.message
import unnamed.placeholderBalance
import unnamed.toHeaderBalance

class GlobalCardRemittanceViewModel(
    dispatcherProvider: ModelSource,
    private val synthesisRepository: ContractAccountsRepository,
    private val transactionRepository: TransactionRepository,
    private val input: GlobalCardRemittanceInput,
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun start() {
        action {
            // The lookups run in sequence: the transaction is requested only after the account has
            // arrived, and the state is set once, when both are available.
            val account = synthesisRepository.getAccountByPfmId(input.accountPfmId).await()
            val transaction = transactionRepository.getTransactionById(input.transactionId).await()

            // A null label or owner name becomes an empty string. A missing originalDate passes
            // null to message instead of dropping the date field.
            setState(
                GlobalCardRemittanceState(
                    transactionLabel = transaction.label.orEmpty(),
                    accountNumber = account.reference,
                    balance = transaction.amount?.let {
                        // Used only when the transaction has an amount. Otherwise
                        // placeholderBalance fills the header.
                        ColoredAmount(
                            it,
                            ColorResource.primaryColor,
                            ColorResource.secondaryColor,
                            ColorResource.primaryColor,
                        ).toHeaderBalance()
                    } ?: placeholderBalance(),
                    date = StringResources.accounts_global_card_remittance_date.message(transaction.originalDate?.formatDayMonthYearWithSlashes()),
                    ownerName = account.ownerName.orEmpty(),
                ),
            )
        }
    }
}
