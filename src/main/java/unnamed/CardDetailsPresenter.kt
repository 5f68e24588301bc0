/*
 * Drives a ListView2 from the fraud-center info that CardUseCase returns. Enabling shows the empty
 * state and disabling closes the view. Confirming shows the phone number, or only hides loading
 * when there is none. Cancelling shows an item whose title and message come from that info.
 */
package unnamed

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase

class CardDetailsPresenter internal constructor(
    scheduler: SchedulerProvider,
    private val cardUseCase: CardUseCase,
) : ChoiceView, BasePresenter<ListView2>(scheduler) {

    override fun setEnabled(enabled: Boolean) {
        if (enabled) view.showEmptyState() else view.close()
    }

    override fun onConfirm() {
        val phone = cardUseCase.getFraudCenterInfo()?.phone.orEmpty()
        if (phone.isEmpty()) view.hideLoading() else view.showMessage(phone)
    }

    override fun onCancel() {
        view.showItem(
            title = if (cardUseCase.getFraudCenterInfo()?.phone.isNullOrEmpty()) {
                R.string.pulsarcards_stopgo_cancellation_default_title
            }
            else R.string.pulsarcards_title,
            message = cardUseCase.getFraudCenterInfo()?.message?.let { StringResources.fromText(it) }
                ?: StringResources.fromRes(R.string.pulsarcards_stopgo_cancellation_default_message),
        )
    }
}
