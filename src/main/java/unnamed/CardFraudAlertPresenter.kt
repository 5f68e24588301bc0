/*
 * Presents unresolved fraud alerts: once content is ready it maps each alert from the fraud alert
 * manager to a UI operation item and hands the list to the view, while retry closes the view.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.fraudalert.toUi

class CardFraudAlertPresenter(
    schedulerProvider: SchedulerProvider,
    private val cardFraudAlertUseCase: FraudAlertManager
) : BasePresenter<CardFraudAlertView>(schedulerProvider), CardFraudAlertPresenterContract {

    override fun onContentReady() {
        val operationItems = cardFraudAlertUseCase.getUnresolvedAlerts()
            .map { fraudAlert ->
                FraudAlertOperationItem(fraudAlert.toUi())
            }
        view.showOperations(operationItems)
    }

    override fun onRetry() {
        view.close()
    }
}
