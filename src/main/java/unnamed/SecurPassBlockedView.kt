/*
 * Screen calls for a blocked state: loading, a dialog-preset detail, starting enrolment from a
 * given origin, or going back.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType

/**
 * [SecurPassBlockedView] allows to handle enrolment.
 */
interface SecurPassBlockedView : PresenterHolder<SecurPassBlockedContract> {

    fun showLoading()

    fun showDetail(dialogPreset: DialogPreset)

    fun startEnrolment(enrolmentOriginType: EnrolmentOriginType)

    fun onBack()
}
