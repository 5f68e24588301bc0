/*
 * Presenter for the blocking result screen. It runs the card replacement, records whether the
 * action started, and picks the view state from the outcome. confirmOpposition also submits a
 * fraud-alert decision for the same card.
 */
package fr.lantabex.pulsar.cards.ui.blocking.blocking.result

import fr.lantabex.pulsar.cards.R
import timber.log.Timber
import unnamed.BasePresenter
import unnamed.BlockingResultPresenter
import unnamed.BlockingResultView
import unnamed.CardBlockingReasonViewModel
import unnamed.FraudAlertDecisionType
import unnamed.FraudAlertManager
import unnamed.Message
import unnamed.SchedulerProvider
import unnamed.messageOf
import unnamed.errorLabelKey

class ResultPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel,
    private val fraudAlertUseCase: FraudAlertManager
) : BasePresenter<BlockingResultView>(scheduler), BlockingResultPresenter {

    override fun getTitle(): Message = messageOf(R.string.st_card_action_block)

    override fun confirmOpposition() {
        // The card id is added before the decision is submitted, so the decision concerns that
        // card; the result of execute is not observed.
        fraudAlertUseCase.addCardId(useCase.cardId)
        fraudAlertUseCase.submitDecision(FraudAlertDecisionType.CONFIRMED_ALERT_WITH_OPPOSITION)
            .execute()
    }

    override fun loadData() {
        // actionStarted becomes true on completion and false on error, so it reflects the last
        // replaceCard outcome; on error the view gets the failure's errorLabelKey for its tag.
        useCase.replaceCard()
            .execute(
                onComplete = {
                    useCase.actionStarted = true

                    if (useCase.isFromHistory) {
                        confirmOpposition()
                        view.showConfirmState()
                    } else {
                        view.showRetryState()
                    }
                }, onError = {
                    Timber.e(it)
                    view.showError(it.errorLabelKey)
                    useCase.actionStarted = false
                })
    }

    override fun onRetry() {
        useCase.emitCancelEvent()
    }
}
