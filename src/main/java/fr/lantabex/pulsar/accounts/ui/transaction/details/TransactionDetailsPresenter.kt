package fr.lantabex.pulsar.accounts.ui.transaction.details

import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.FromAttribute
import unnamed.GlobalCardRemittanceInput
import unnamed.MapLocation
import unnamed.AccountsParamKey
import unnamed.ProductFilterType
import unnamed.RecategorizationViewModel
import unnamed.SchedulerProvider
import unnamed.TransactionDetailHeader
import unnamed.TransactionCategory
import unnamed.TransactionDetails
import unnamed.TransactionIcons
import unnamed.messageOf
import fr.lantabex.pulsar.accounts.R
import unnamed.TransactionDetailsService
import unnamed.TransactionRepository
import unnamed.UrlBuilder
import unnamed.WebViewType
import unnamed.findAccountsConfiguration
import unnamed.formatParam
import unnamed.transactionDetails

/**
 * Presents one transaction: its header, its detail rows and the merchant map; flags it,
 * recategorises it, and opens the deferred and optimised payment offers it is eligible to.
 */
class TransactionDetailsPresenter(
    scheduler: SchedulerProvider,
    private val detailsService: TransactionDetailsService,
    private val transactionRepository: TransactionRepository,
    private val urlBuilder: UrlBuilder,
    private val configuration: AppConfiguration,
    private val recategorization: RecategorizationViewModel,
) : BasePresenter<TransactionDetailsView>(scheduler) {

    /** A refresh reloads the transaction from the server side; otherwise the cached one serves. */
    fun load(transactionId: Int, refreshData: Boolean) {
        if (refreshData) view.showLoading()
        subscribe(detailsService.getTransactionDetail(transactionId), { render(it, transactionId) }) { view.showRetry() }
        // back from the categorization modal: the category chosen there, once asked whether similar operations take it too
        subscribe(recategorization.getRecategorizationInfo(), { info ->
            if (info.transactionId == transactionId) view.showErrorMessage(info.newCategoryId)
        })
    }

    private fun render(details: TransactionDetails, transactionId: Int) {
        val transaction = details.transaction
        transaction.amount?.let { amount ->
            view.showSummary(TransactionDetailHeader(transaction, amount, ACCENT))
        }
        // the category heads the detail, a tap on it recategorises; the last comment (or the invitation to write one) opens its edition
        transaction.category?.let { category ->
            view.showTransaction(TransactionCategory(messageOf(category.name), category.id, ON_ACCENT, TransactionIcons.defaultIcon))
            view.showAccentColor(ACCENT)
        }
        view.showDetails(transactionDetails {
            addFlag(transaction.isFlagged)
            addTag(transaction.comments.lastOrNull()?.text?.let { messageOf(it) } ?: messageOf(R.string.text_item_comment), R.drawable.ic_chevron_right)
            if (transaction.canBeDeferred) addDeferredPayment()
            if (transaction.canBeOptimized) addOptimizedPayment()
            // a card remittance opens the card payments it gathers
            if (transaction.isCardDepositIn()) addGlobalCardRemittance(GlobalCardRemittanceInput(transaction.accountId.orEmpty(), transaction.instructionId.orEmpty(), transactionId))
        })
        details.mapDetails?.let { map ->
            view.showMap(
                map.merchantName,
                map.merchantAddress,
                ACCENT,
                false,
                map.coordinates?.let { MapLocation(it.latitude, it.longitude) }
            )
        }
    }

    fun setFlagged(transactionId: Int, isFlagged: Boolean) {
        subscribe(detailsService.flagTransaction(transactionId, isFlagged), {}, view::showError)
    }

    /** With applyToSimilar, the category also goes to the past transactions like this one. */
    fun validateCategory(transactionId: Int, categoryId: Int, applyToSimilar: Boolean) {
        subscribe(
            transactionRepository.updateTransactionCategory(transactionId, categoryId, applyToSimilar),
            { load(transactionId, refreshData = true) },
            view::showError
        )
    }

    /** The payment optimisation offer, at the address the accounts configuration gives. */
    fun onOptimizedPaymentClicked(transactionId: Int) {
        val url = configuration.findAccountsConfiguration().formatParam(AccountsParamKey.OPTIMIZATION_PAYMENT_URL_KEY, transactionId)
        view.openWebView(url, WebViewType.BAPI_WEB_VIEW_HEADER)
    }

    /** The deferred payment (postpayment) offer of the user's renewable credit contract. */
    fun onDeferredPaymentClicked(transactionId: Int) {
        subscribe(detailsService.getAccountLabel(), { contractId ->
            if (contractId.isEmpty()) {
                view.showError(IllegalStateException("No renewable credit contract for the deferred payment"))
            } else {
                view.openWebView(
                    urlBuilder.buildUrlForContract(ProductFilterType.REVOLVING_CREDIT_POSTPAYMENT, contractId),
                    WebViewType.BAPI_WEB_VIEW
                )
            }
        }, view::showError)
    }

    private companion object {
        /** The header and map accent: the theme's primary colour. */
        val ACCENT = FromAttribute(android.R.attr.colorPrimary)

        /** The category's name on the header: the colour that reads on the primary one. */
        val ON_ACCENT = FromAttribute(com.google.android.material.R.attr.colorOnPrimary)
    }
}
