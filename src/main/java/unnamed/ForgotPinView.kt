package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType

/**
 * Forgotten SecurPass PIN screen: the pending operations are cancelled, then a new enrolment
 * starts.
 */
interface ForgotPinView : PresenterHolder<NotificationActionView> {
    fun showLoader()
    fun hideLoader()
    fun startEnrolmentAndFinish(processContextType: ProcessContextType)
    fun setDescriptionVisible(visible: Boolean)
}
