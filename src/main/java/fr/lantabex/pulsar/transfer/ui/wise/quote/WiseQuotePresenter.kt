/*
 * Drives a currency-conversion quote screen: it loads currencies, turns amount entries into quote
 * requests, shows the result or an error, and builds the redirection link to the transfer service.
 * Each amount entry goes through onQuoteQuery into a BehaviorSubject. The first entry starts the
 * quote pipeline, and resetState drops it again so that a later entry rebuilds it. The use case's
 * quote field is shared state: the pipeline writes it, and change detection, error routing and
 * link building read it. Whether the user typed the debtor (source) or creditor (target) amount
 * decides which field gets the loader, the result and the error.
 */
package fr.lantabex.pulsar.transfer.ui.wise.quote

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.Message
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CurrencySelectionViewModel
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TransferUrlKey
import unnamed.WiseQuote
import unnamed.WiseQuoteContract
import unnamed.WiseQuoteQuery
import unnamed.WiseQuoteView
import unnamed.formatParamFromAll

internal class WiseQuotePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val wiseQuoteUseCase: CurrencySelectionViewModel,
    private val configuration: AppConfiguration
) : BasePresenter<WiseQuoteView>(scheduler), WiseQuoteContract {

    companion object

    /**
     * True while the quote pipeline is subscribed. onQuoteQuery only subscribes when this is
     * false, and resetState sets it back to false together with clearing subscriptions.
     */
    private var quoteRequested = false
    /**
     * Keeps the latest query, so a pipeline subscribed right after onNext still receives that
     * query.
     */
    private val quoteQuerySubject = BehaviorSubject.create<WiseQuoteQuery>()

    override fun start() {
        view.showLoading()
        // On success, confirm stays disabled until showQuote enables it after a quote arrives. On
        // failure, the loader is hidden and the empty-list state replaces the currencies.
        subscribeCompletable(
            wiseQuoteUseCase.loadCurrencies(),
            {
                view.showCurrencies(wiseQuoteUseCase.euroCurrency, wiseQuoteUseCase.selectedCurrency)
                view.setConfirmEnabled(false)
            },
            { error: Throwable ->
                Timber.e(error)
                view.hideLoading()
                view.showCurrencyListEmpty()
            }
        )
    }

    private fun resetState() {
        clearSubscriptions()
        quoteRequested = false
    }

    override fun onPageLoad() {
        tagManager.tag(
            "virements_application_Pageload_virement-popintransferwise",
            "montantVirement" to wiseQuoteUseCase.quote.sourceAmount.amount.toString()
        )
        view.showContinueDialog()
    }

    override fun onContinueClick() {
        tagManager.tag("virements_application_Clickevent_virement-popintransferwise_continuercheztransferwise")

        // The formatted redirection gets exactly one amount parameter, taken from the side the
        // user typed. For example, a debtor quote with source amount 100.0 appends
        // "&sourceAmount=100.0", while a creditor quote appends the target amount instead.
        val url = configuration.formatParamFromAll(
            TransferUrlKey.TRANSFER_WISE_QUOTE_REDIRECTION,
            configuration.bank.bankCode,
            wiseQuoteUseCase.euroCurrency.code,
            wiseQuoteUseCase.selectedCurrency.code
        ) + if (wiseQuoteUseCase.quote.isDebtor)
            "&sourceAmount=${wiseQuoteUseCase.quote.sourceAmount.amount}"
        else
            "&targetAmount=${wiseQuoteUseCase.quote.targetAmount.amount}"

        view.openExternalUrl(url)
    }

    /**
     * Replays the stored amount on the same side as a new query, so the quote is recomputed
     * against the newly selected currency.
     */
    override fun onDebtorUpdated() {
        view.showCreditorCurrency(wiseQuoteUseCase.selectedCurrency)
        onQuoteQuery(
            if (wiseQuoteUseCase.quote.isDebtor) WiseQuoteQuery(
                isDebtor = true,
                debtorAmount = wiseQuoteUseCase.quote.sourceAmount.amount
            )
            else WiseQuoteQuery(
                isDebtor = false,
                creditorAmount = wiseQuoteUseCase.quote.targetAmount.amount
            )
        )
    }

    private fun subscribeToQuotes() {
        // Captured by the stream lambdas and rebuilt for every query before the debounce, so the
        // filter and the store step see the quote for the latest query.
        var currentQuote = WiseQuote()

        quoteRequested = true
        // Debounced queries only trigger a new quote when the amounts or currencies changed
        val quotes = quoteQuerySubject
            .doOnNext {
                // Only a positive amount on the active side builds a quote. For example, a
                // creditor query with creditorAmount 50 builds one, while a debtor query with
                // debtorAmount 0 clears the screen and drops this pipeline. The next onQuoteQuery
                // then subscribes a new one.
                if ((it.debtorAmount > 0 && it.isDebtor) || it.creditorAmount > 0 && !it.isDebtor) {
                    currentQuote = buildQuote(it.debtorAmount, it.creditorAmount, it.isDebtor)
                } else {
                    resetState()
                    clearQuote()
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
            .filter { hasQuoteChanged(currentQuote) }
            .observeOn(scheduler.mainScheduler())
            .doOnNext {
                // Stored before the request, so the subscriber, the error handler and
                // onContinueClick all read this request's side and amounts.
                wiseQuoteUseCase.quote = currentQuote
                updateViewState(wiseQuoteUseCase.quote.isDebtor)
            }
            .observeOn(scheduler.ioScheduler())
            .switchMap { wiseQuoteUseCase.updateQuote(wiseQuoteUseCase.quote).toObservable() }
        // On error the loaders stop, the pipeline is dropped so the next entry resubscribes, and
        // the error appears under the field the user typed in.
        subscribeObservable(
            quotes,
            { wiseQuote: WiseQuote ->
                if (wiseQuoteUseCase.quote.isDebtor) {
                    showQuote(true, wiseQuote)
                } else {
                    showQuote(false, wiseQuote)
                }
            },
            onComplete = {
                // Do nothing
            },
            onError = { error: Throwable ->
                Timber.e(error)
                resetLoading()
                resetState()
                handleError(wiseQuoteUseCase.quote.isDebtor, error)
            })
    }

    private fun showQuote(isDebtor: Boolean, wiseQuote: WiseQuote) {
        // A debtor entry means the user typed the source amount, so the computed target amount
        // goes to the creditor field, and a creditor entry works the other way round.
        val normalizedValue = if (isDebtor) wiseQuote.targetAmount else wiseQuote.sourceAmount
        val formattedValue = normalizedValue.formattedWithoutCurrency()
        if (isDebtor) {
            view.setCreditorAmount(formattedValue)
        } else {
            view.setDebtorAmount(formattedValue)
        }
        // The converted amount is source minus fee, in the fee's currency: a source of 100 with a
        // fee of 2 shows 98. The rate line reads as one unit of source currency equals changeRate
        // units of target currency.
        view.showConversionDetails(
            feeAmount = StringResources.fromResource(ResourceStrings.wise_quote_fees, wiseQuote.feeAmount.formatted()),
            convertedAmount = StringResources.fromResource(ResourceStrings.wise_quote_amount_converted, Amount(wiseQuote.sourceAmount.amount - wiseQuote.feeAmount.amount, wiseQuote.feeAmount.currency).formatted()),
            changeRate = StringResources.fromResource(
                ResourceStrings.wise_quote_exchange_rate,
                Amount(1.0, wiseQuote.sourceAmount.currency).formattedWithInternationalCurrencyFormat(),
                Amount(wiseQuote.changeRate, wiseQuote.targetAmount.currency).formattedWithExtraPrecisionInternationalCurrencyFormat()
            )
        )
        resetLoading()
        view.setConfirmEnabled(true)
    }

    private fun handleError(isDebtor: Boolean, it: Throwable) {
        // Only a BAPIException marked as requiring action or display-only shows the server's own
        // message. Every other error shows the generic text.
        if (it is BAPIException && (it.errorRequiresAction() || it.hasToBeDisplayedOnly())) {
            showMessage(isDebtor, StringResources.fromText(it.message))
        } else {
            showMessage(isDebtor, StringResources.fromResource(ResourceStrings.wise_quote_generic_error))
        }
    }

    private fun showMessage(isDebtor: Boolean, message: Message) {
        if (isDebtor) {
            view.showDebtorError(message)
        } else {
            view.showCreditorError(message)
        }
    }

    override fun onQuoteQuery(quoteQuery: WiseQuoteQuery) {
        // Emitted first, so a new subscription (made later, on the io scheduler) is replayed this
        // query and not the one that tore the last subscription down.
        quoteQuerySubject.onNext(quoteQuery)
        if (!quoteRequested) {
            subscribeToQuotes()
        }
    }

    /**
     * The debtor amount is always priced in the euro currency and the creditor amount in the
     * selected currency. The amount on the inactive side is passed through from the query
     * unchanged.
     */
    private fun buildQuote(debtorAmountValue: Double, creditorAmountValue: Double, isDebtor: Boolean): WiseQuote {
        return WiseQuote(
            Amount(debtorAmountValue, wiseQuoteUseCase.euroCurrency.code),
            Amount(creditorAmountValue, wiseQuoteUseCase.selectedCurrency.code),
            isDebtor = isDebtor
        )
    }

    private fun resetLoading() {
        view.showDebtorLoader(false)
        view.showCreditorLoader(false)
    }

    /**
     * Only amounts and currencies are compared, not isDebtor. A query that merely switches sides
     * with identical amounts is therefore filtered out.
     */
    private fun hasQuoteChanged(currentQuote: WiseQuote): Boolean {
        return wiseQuoteUseCase.quote.sourceAmount.amount != currentQuote.sourceAmount.amount ||
            wiseQuoteUseCase.quote.sourceAmount.currency != currentQuote.sourceAmount.currency ||
            wiseQuoteUseCase.quote.targetAmount.amount != currentQuote.targetAmount.amount ||
            wiseQuoteUseCase.quote.targetAmount.currency != currentQuote.targetAmount.currency
    }

    private fun clearQuote() {
        resetViews()
        wiseQuoteUseCase.quote = WiseQuote()
        view.restoreAmountWatchers()
        resetLoading()
    }

    private fun resetViews() {
        view.clearDebtorError()
        view.clearCreditorError()
        view.hideConversionDetails()
        view.setConfirmEnabled(false)
    }

    /**
     * Before a request runs, the opposite field is emptied and shows a loader, and old errors and
     * details are cleared. Confirm stays off until showQuote turns it back on.
     */
    private fun updateViewState(isDebtor: Boolean) {
        if (isDebtor) {
            view.showCreditorLoader(true)
            view.clearCreditorAmount()
        } else {
            view.showDebtorLoader(true)
            view.clearDebtorAmount()
        }
        resetViews()
    }

    override fun onBackClick() {
        view.navigateToCurrencyList()
    }

    override fun onInfoClick() {
        view.openFaq()
    }
}
