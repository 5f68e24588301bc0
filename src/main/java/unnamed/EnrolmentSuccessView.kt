/*
 * Contract for the enrolment success screen, with a title plus continue, back, close and retry
 * actions.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.success.enrolment.EnrolmentConfirmationView

interface EnrolmentSuccessView : ViewPresenter<EnrolmentConfirmationView> {
    fun onContinue()
    fun onBack()
    fun onClose()
    val title: String

    fun onRetry()
}
