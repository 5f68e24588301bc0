/*
 * Drives the result screen from a process string. setProcessType stores it and dispatches:
 * "PROCESS_BLOCKING" fetches a shipping date and shows it through setLabel, and any other value
 * orders a card through the use case. The checkPending flag on the use case records a successful
 * order, so a later dispatch shows the ordered step without ordering again. Success and failure of
 * the order are each tagged for analytics.
 */
package fr.lantabex.pulsar.cards.ui.blocking.order.result

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.BlockingOrderResultPresenterApi
import unnamed.BlockingOrderResultView
import unnamed.CardBlockingReasonViewModel
import unnamed.SchedulerProvider
import unnamed.errorLabelKey

class BlockingOrderResultPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val useCase: CardBlockingReasonViewModel
) : BasePresenter<BlockingOrderResultView>(scheduler), BlockingOrderResultPresenterApi {

    /**
     * Stays empty until setProcessType runs.
     */
    private var processType : String = ""

    override fun setProcessType(processType: String) {
        view.dismiss()
        this.processType = processType
        dispatchProcess()
    }

    /**
     * showError is called only when isFromHistory is true; the cancel event is emitted in every
     * case.
     */
    override fun onSecondaryAction() {
        if (useCase.isFromHistory) {
            view.showError()
        }
        useCase.emitCancelEvent()
    }

    /* PRIVATE METHODS */

    private fun dispatchProcess() {
        // The comparison is exact and case-sensitive; any other value, including the empty
        // default, takes the ordering path.
        if ("PROCESS_BLOCKING" == processType) {
            loadBlockingOrder()
        } else {
            loadStandardOrder()
        }
    }

    private fun loadBlockingOrder() {
        // The label is chosen before the request so that the success and error branches show the
        // same text.
        @StringRes val shippingPinDescriptionLabel = if (useCase.canBeOrdered())
            R.string.card_blocking_order_shipping_pin_description_orderable
        else
            R.string.card_blocking_order_shipping_pin_description

        // A failed date fetch does not lead to an error screen; the view receives a null date and
        // shows the unavailable text.
        subscribe(
            single = useCase.getShippingDate(),
            onSuccess = { view.setLabel(it, shippingPinDescriptionLabel) },
            onError = { view.setLabel(null, shippingPinDescriptionLabel) }
        )
    }

    private fun loadStandardOrder() {
        // A recreated view shows the order already placed in this flow instead of ordering again.
        if (useCase.checkPending) return showOrderedStep()
        // On success, checkPending becomes true before the step is shown. On failure, it is reset
        // to false, so the next dispatch tries to order again.
        subscribe(
            completable = useCase.orderCard(),
            onComplete = {
                useCase.checkPending = true
                showOrderedStep()
                tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_recommandecarte_succescommande")

            },
            onError = {
                Timber.e(it)
                useCase.checkPending = false
                view.showLoading()
                tagManager.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_erreur",
                    "typeErreur" to it.errorLabelKey
                )
            }
        )
    }

    /**
     * The secret-code text follows cardOrderable, which is a different member from the
     * canBeOrdered() used for the shipping label.
     */
    private fun showOrderedStep() = view.setStep(if (useCase.cardOrderable) R.string.card_blocking_order_secret_code_info_orderable else R.string.card_blocking_order_secret_code_info)
}
