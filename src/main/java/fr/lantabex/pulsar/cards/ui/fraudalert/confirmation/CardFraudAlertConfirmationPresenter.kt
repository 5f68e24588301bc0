/*
 * Loads the fraud alert card info and tells the view what to show. loadCard runs the manager's
 * completable through execute and, on success or on error, reports the alert count along with the
 * card. The card is null on error or when cardInfo is null. Each other method forwards one view
 * request to one view call.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.confirmation

import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import unnamed.BasePresenter
import unnamed.CardDetailsView
import unnamed.CardSettingsView
import unnamed.FraudAlertManager
import unnamed.SchedulerProvider

internal class CardFraudAlertConfirmationPresenter(
    scheduler: SchedulerProvider,
    private val cardFraudAlertUseCase: FraudAlertManager
) : BasePresenter<CardDetailsView>(scheduler), CardSettingsView {

    override fun loadCard() {
        execute(
            completable = cardFraudAlertUseCase.loadFraudAlertCardInfo(true),
            onComplete = {
                view.showCardDetails(cardFraudAlertUseCase.cardInfo?.toCardUi(), cardFraudAlertUseCase.alerts.size)
            },
            onError = {
                view.showCardDetails(null, cardFraudAlertUseCase.alerts.size)
            }
        )
    }

    /**
     * Zero alerts hides the info box; any other count, such as 3, goes to showError to set the
     * plural action text.
     */
    override fun showErrorCode(errorCode: Int) {
        if (errorCode != 0) {
            view.showError(errorCode)
        } else {
            view.hideLoading()
        }
    }

    override fun showEmptyState() {
        view.showEmptyView()
    }

    override fun showSuccess() {
        view.showRetry()
    }
}
