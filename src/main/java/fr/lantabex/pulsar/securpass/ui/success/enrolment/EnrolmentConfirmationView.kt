/*
 * Lists the calls an EnrolmentSuccessView presenter can make on the enrolment confirmation screen:
 * loading state, message content, error dialog and leaving the flow.
 */
package fr.lantabex.pulsar.securpass.ui.success.enrolment

import unnamed.ConfirmEnrolmentWithDelayEntity
import unnamed.EnrolmentSuccessView
import unnamed.PinBiometricSetupType
import unnamed.PresenterHolder

interface EnrolmentConfirmationView : PresenterHolder<EnrolmentSuccessView> {
    fun finishFlow()
    fun onBackPressed()
    fun showLoader()
    fun showContent()
    /**
     * enrolmentWithDelay defaults to null, and in that case the title is shown without an
     * activation date.
     */
    fun displayEnrolmentConfirmationMessage(
        confirmProcessType: PinBiometricSetupType,
        enrolmentWithDelay: ConfirmEnrolmentWithDelayEntity? = null
    )

    fun showErrorDialog()
}
