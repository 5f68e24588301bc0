/*
 * Builds the header and the tab list for a global card payment. On start it loads the card by the
 * input's pan id and then the transaction by its id, chaining the two Singles so the transaction
 * is only requested when the card has a pfmId. The pair is mapped to GlobalCardPaymentInformation
 * and sent to the view, and any failure in the chain goes to showError. The tab list is computed
 * at once from the configuration and the input.
 */
package fr.lantabex.pulsar.accounts.ui.product.globaloperation

import kotlin.text.chunked
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardSection
import unnamed.ColorResource
import unnamed.formatDayMonthYearWithSlashes
import unnamed.GlobalCardPaymentInformation
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalCardPaymentPresenterContract
import unnamed.GlobalCardPaymentView
import unnamed.Message
import unnamed.PfmCard
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.ContractAccountsRepository
import unnamed.Transaction2
import unnamed.TransactionRepository
import unnamed.placeholderBalance
import unnamed.toHeaderBalance
import unnamed.isHookCard
import unnamed.messageOf
import io.reactivex.rxjava3.core.Single

/**
 * Carries the card and its transaction from the first flatMap to the second.
 */
private typealias SynthesisCardAndTransaction = Pair<PfmCard, Transaction2>

/**
 * Provides the header informations and the tabs to be displayed.
 */
class GlobalCardPaymentPresenter(
    scheduler: SchedulerProvider,
    private val synthesisRepository: ContractAccountsRepository,
    private val transactionRepository: TransactionRepository,
    private val configuration: AppConfiguration,
    private val input: GlobalCardPaymentInput,
) : BasePresenter<GlobalCardPaymentView>(scheduler), GlobalCardPaymentPresenterContract {

    private fun loadHeader() {
        synthesisRepository.getCardByPfmId(input.panId)
            .flatMap { card ->
                if (card.pfmId == null) {
                    // A card without a pfmId ends the chain before any transaction request.
                    Single.error(IllegalStateException("Missing card pfmId"))
                } else {
                    transactionRepository.getTransactionById(input.transactionId).map { transaction ->
                        SynthesisCardAndTransaction(card, transaction)
                    }
                }
            }
            .flatMap { (card, transaction) ->
                if (transaction.amount == null) {
                    // A transaction without an amount is reported as an error instead of being
                    // shown with a placeholder.
                    Single.error(IllegalStateException("Missing transaction amount"))
                } else {
                    // The masked number, e.g. "XXXXXXXXXXXX1234" becoming "•••• •••• •••• 1234",
                    // is combined with the bank name. An empty message is used when both are
                    // missing, and placeholderBalance when toHeaderBalance returns null.
                    Single.just(
                        GlobalCardPaymentInformation(
                            cardLabel = messageOf(card.label),
                            bankAndCardNumber = card.bankName
                                .withCardNumber(card.pan.orEmpty().maskCardNumber()) ?: messageOf(""),
                            amount = transaction.amount.toHeaderBalance(ColorResource.HEADER) ?: placeholderBalance(),
                            date = transaction.originalDate?.let { it.formatDayMonthYearWithSlashes() },
                            cardOwner = card.ownerName.orEmpty(),
                        )
                    )
                }
            }
            .subscribeTo(onSuccess = { view.showHeader(it) }, onError = { view.showError(it) })
    }

    private fun showTabs() {
        // Transactions always come first; the card management tab is only added when the
        // configuration is a hook card one and the input card is active.
        val availableTabs = listOf(
            CardSection.TRANSACTIONS,
            CardSection.MANAGE_CARD.takeIf { configuration.isHookCard() && input.isCardActive },
        ).filterNotNull()
        view.showDetails(availableTabs)
    }

    override fun start() {
        super.start()
        // The header request goes through the Rx chain while the tabs are sent at once, so the
        // tabs may appear before the header.
        loadHeader()
        showTabs()
    }

    // An empty number returns the receiver unchanged, which may be null; otherwise the format
    // receives the number first and then the bank name.
    private fun Message?.withCardNumber(number: String): Message? {
        return if (number.isNotEmpty()) {
            messageOf(StringResources.bankAndCardNumberFormat, messageOf(number), this)
        } else {
            this
        }
    }

    // Splits into groups of four joined by spaces and turns each X into a bullet; an empty string
    // stays empty.
    private fun String.maskCardNumber() = chunked(4).joinToString(" ").replace('X', '•')
}
