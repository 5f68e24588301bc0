package fr.lantabex.pulsar.cards.ui.secretinformation.secretcode

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.LoadingErrorView
import unnamed.SchedulerProvider
import unnamed.SecretCodeDecoder
import unnamed.SecretCodePresenterContract
import unnamed.SecurPassStatusRepository

class SecretCodePresenter internal constructor(
    scheduler: SchedulerProvider,
    private val useCase: SecretCodeDecoder,
    private val securPassRepository: SecurPassStatusRepository,
    private val tagManager: AnalyticsTagger
) : BasePresenter<LoadingErrorView>(
    scheduler = scheduler
), SecretCodePresenterContract {

    /**
     * Keeps the last loaded code so it can be shown again without another request; it stays empty
     * until a load succeeds.
     */
    private var cardCode: String = ""

    override fun loadSecretCode(cardId: String, digitalCode: Boolean) {
        subscribe(
            single = useCase.getSecretCodeInformation(cardId),
            onSuccess = {
                // Cache secret code data.
                this.cardCode = it

                // Tag the event.
                tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_visualisationcodepin")

                // Show.
                view.showError(cardCode)
            },
            onError = {
                view.displayGenericError(it)
            }
        )
    }

    /**
     * The code is loaded only when enrolment is active; an inactive status or any failure closes
     * the screen.
     */
    override fun checkEnrolmentThenLoad(cardId: String, digitalCode: Boolean) {
        // Show view loading state.
        view.showLoading()

        // Get the Secur'Pass enrolment status.
        subscribe(
            single = securPassRepository.getFullStatus(),
            onSuccess = {
                // Hide view loading state.
                view.hideLoading()

                // On Secure Pass enrollment status resolved, checks if the current user has the right to display.
                if (it.isUserEnrolledActive) {
                    // Proceed to load secret code.
                    loadSecretCode(cardId, digitalCode)
                } else {
                    // Otherwise, close the view.
                    view.close()
                }
            },
            onError = {
                // Hide view loading state.
                view.hideLoading()

                // Forbid access on failure.
                view.close()
            }
        )
    }

    /**
     * True means the code is currently shown, so it gets hidden; false shows the cached code
     * again.
     */
    override fun onPinVisibilityToggled(show: Boolean) {
        if (show) {
            view.showEmptyState()
        } else {
            view.showError(cardCode)
        }
    }
}
