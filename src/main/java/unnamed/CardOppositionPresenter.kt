/*
 * Presenter for the recap step of a card blocking flow. On start it reads the blocking reason from
 * the shared view model, shows the matching summary and sends a page-load analytics tag carrying a
 * French reason label. The previous and next actions do nothing locally and are passed to that
 * same view model as cancel and done events.
 */
package unnamed

internal class CardOppositionPresenter(scheduler: SchedulerProvider,
                                       private val cardOppositionUseCase: CardBlockingReasonViewModel,
                                       private val tagManager: AnalyticsTagger) :
    BasePresenter<CardOppositionView>(scheduler), CardOppositionContract {

    override fun start() {
        super.start()
        // LOSS and NOT_RECEIVED share one summary and one label. Any value reaching else shows no
        // summary and tags an empty label.
        val type = when (cardOppositionUseCase.blockingReason) {
            OppositionReason.THEFT -> {
                view.showSummary(R.string.payments_cards_blocking_step_2_result_stolen_summary)
                "vol"
            }
            OppositionReason.FRAUD -> {
                view.showSummary(R.string.payments_cards_blocking_step_2_result_fraud_summary)
                "operations frauduleuse"
            }
            OppositionReason.LOSS, OppositionReason.NOT_RECEIVED -> {
                view.showSummary(R.string.payments_cards_blocking_step_2_result_lost_summary)
                "perte"
            }
            else -> {
                ""
            }
        }
        // The label is sent as the typeOpposition parameter, spread from a one-element array of
        // pairs.
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_recap", *arrayOf("typeOpposition" to type))
    }

    override fun onPrevious() {
        cardOppositionUseCase.emitCancelEvent()
    }

    override fun onNext() {
        cardOppositionUseCase.emitDoneEvent()
    }
}
