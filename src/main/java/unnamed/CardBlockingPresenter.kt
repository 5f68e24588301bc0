/*
 * Drives a contestation prompt through its inherited view. start() sends a page-load tag and shows
 * the card's last PAN digits through showAmount. onContestClicked passes buildUrl's result, made
 * from the fraud-declaration module URL, the card id and the bank code, to showTitle. Both contest
 * and dismiss end by emitting the proceed event.
 */
package unnamed

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase

class CardBlockingPresenter(scheduler: SchedulerProvider,
                            private val manageUseCase: CardUseCase,
                            private val blockingUseCase: CardBlockingReasonViewModel,
                            private val tagManager: AnalyticsTagger,
                            private val configuration: AppConfiguration) :
    BasePresenter<AmountView>(scheduler), ContestationActions {

    override fun start() {
        super.start()
        // The spread array is empty, so the tag is sent with no extra arguments.
        tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_contestationoperation_voulezvouscontester", *arrayOf())
        view.showAmount(StringResources.fromId(R.string.card_last_pan, manageUseCase.getCardUi().lastPanNumbers()))
    }

    override fun onContestClicked() {
        view.showTitle(buildUrl(configuration.findCardsModule().getUrl(TagCategory.CARD_FRAUD_DECLARATION),
            manageUseCase.getCardUi().id, configuration.bank.bankCode
        ))
        
        blockingUseCase.emitProceedEvent()
    }

    override fun onDismiss() {
        blockingUseCase.emitProceedEvent()
    }
    
}
