/*
 * Holds the state and one-shot effects for the card activation screen. start sets the flag with
 * its matching subtitle and logs a page-load analytics tag chosen by the same flag.
 * onFinishButtonClicked only emits a CloseRequested effect.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard

import unnamed.AnalyticsTagger
import unnamed.CardActivationState
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.Strings
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel

class CardActivationViewModel(
    dispatcherProvider: ModelSource,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, InitialState) {

    fun start(isInProgress: Boolean) {
        action {
            setState(
                CardActivationState(
                    isInProgress = isInProgress,
                    subtitleLabel = if (isInProgress) Strings.cardActivationInProgressSubtitle else Strings.cardActivationSuccessSubtitle
                )
            )
        }

        // Tagging runs outside the action block and happens on every start call, including
        // repeated ones.
        if (isInProgress) {
            tagManager.tag("gestiondecontrat_application_Pageload_moyensdepaiement_cartedigitale_encoursactivation")
        } else {
            tagManager.tag("gestiondecontrat_application_Pageload_moyensdepaiement_cartedigitale_succesdemandeactivation")
        }
    }

    fun onFinishButtonClicked() {
        action {
            sendEffect(CardActivationEvent.CloseRequested)
        }
    }
}
