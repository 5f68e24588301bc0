/*
 * Drives the confirmation screen. It requests card enrollment from the use case and shows the
 * enrolled card on success. On failure it shows an error, and dismissing that error logs the user
 * out and closes the screen.
 */
package fr.lantabex.pulsar.cards.ui.samsung.confirmation

import fr.lantabex.pulsar.cards.R
import java.util.NoSuchElementException
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardView3
import unnamed.ContentView2
import unnamed.SamsungCardEnrollment
import unnamed.SchedulerProvider
import unnamed.SessionManager
import unnamed.toMessage

class ConfirmationPresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val useCase: SamsungCardEnrollment,
    private val sessionManager: SessionManager
) : BasePresenter<CardView3>(scheduler),
    ContentView2 {

    override fun showLoading() {
        // The confirm button ends up here. It only signals the use case and makes no call on the
        // view.
        useCase.emitFailed()
    }
    override fun showError() {
        subscribeSingle(
            useCase.enrollCard(),
            { card ->
                tagManager.tag(
                    "moyensdepaiement_application_Clickevent_moyensdepaiement_inappverification_succesajout"
                )
                view.showCard(card)
            },
            {
                view.displayGenericError(
                    it,
                    message = if (it is NoSuchElementException) toMessage(R.string.card_samsung_enrollment_step_up_error_authentication_message_container) else null,
                    callback = {
                        logOutAndClose()
                    }
                )
            }
        )
    }

    fun logOutAndClose() {
        subscribeCompletable(
            sessionManager.logout()
                .onErrorComplete(),
            {
                view.close()
            }
        )
    }
}
