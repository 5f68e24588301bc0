/*
 * Drives the fraud-signal screen from the alert state held in FraudAlertManager. start picks the
 * layout based on the keep-limited-card feature and then offers a call when contact details exist.
 * checkBlocking decides whether opposition stays offered, and confirmAlert submits the keep
 * decision. Results reach the screen only through TransferScreen, and a successful decision also
 * records the card in CardAlertStorage.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.signal

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardAlertStorage
import unnamed.CardFeature
import unnamed.FraudAlertDecisionType
import unnamed.FraudAlertManager
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.TransferScreen
import unnamed.FraudSignalContract
import unnamed.fromResource
import unnamed.toMessage
import unnamed.hasFeature

class FraudSignalPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val useCase: FraudAlertManager,
    private val cardUseCase: CardUseCase,
    private val tagManager: AnalyticsTagger,
    private val cardPreferencesWrapper: CardAlertStorage
) : BasePresenter<TransferScreen>(scheduler), FraudSignalContract {

    /**
     * With no card id, nothing happens and the opposition choice has no effect.
     */
    override fun onOpposition() {
        useCase.cardId?.let {
            view.showMessage(it)
        }
    }

    /**
     * Phone and message must both be non-empty. A null fraudCenterInfo makes both checks true for
     * isNullOrEmpty, so with no info, or with an empty phone, showDialog is not called.
     */
    fun notifyContactDetails() {
        if (useCase.fraudCenterInfo?.phone.isNullOrEmpty().not()
            && useCase.fraudCenterInfo?.message.isNullOrEmpty().not()
        ) {
            useCase.fraudCenterInfo?.let {
                view.showDialog(it.phone, it.message)
            }
        }
    }

    /**
     * Hides opposition only when the blocking feature is off and online blocking is not explicitly
     * true; a null blockingSetting counts as unavailable.
     */
    override fun checkBlocking() {
        if (!configuration.hasFeature(CardFeature.CARD_FEATURE_BLOCKING) &&
            useCase.blockingSetting?.isOnlineBlockingAvailable != true
        ) {
            view.hideRetry()
        }
    }

    /**
     * The card is looked up before submitting. If none is found, no alert is stored, but
     * dismissLoading still runs, so navigation goes ahead unchanged.
     */
    override fun confirmAlert() {
        val card = cardUseCase.findCardById(useCase.cardId)
        useCase.submitDecision(
            FraudAlertDecisionType.CONFIRMED_ALERT_WITHOUT_OPPOSITION
        ).subscribeWith(onSuccess = {
            card?.let { cardPreferencesWrapper.addAlert(it.id) }
            view.dismissLoading()
        }, onError = {
            view.clearForm()
        })
    }

    /**
     * Example: with the keep feature off and no fraud-center message, showOption receives the
     * default message resource.
     */
    override fun start() {
        if (configuration.hasFeature(CardFeature.CARD_FEATURE_KEEP_LIMITED_CARD)) {
            view.showFieldError(
                callInfo = ResourceIds2.fraud_signal_keep_card_call_info,
                buttonLabelId = ResourceIds2.fraud_signal_call_button,
                messageOption = useCase.fraudCenterInfo?.message
            )
        } else {
            view.showOption(
                buttonLabelId = ResourceIds2.fraud_signal_call_button,
                fraudCenterInfo = useCase.fraudCenterInfo?.message?.toMessage()
                    ?: fromResource(ResourceIds2.fraud_signal_default_message)
            )
        }
        // Runs after either layout, so the texts set by showDialog replace the call label and
        // message set above.
        notifyContactDetails()
    }

    /**
     * Only records the click tag; the decision itself is sent by confirmAlert.
     */
    override fun onLimitationConfirmed() {
        tagManager.tag(
            "moyensdepaiement_application_Clickevent_moyensdepaiement_leveededoute_modaleconfirmationlimitation"
        )
    }
}
