package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType

/**
 * [SecurpassEnrolmentView] allows to handle enrolment.
 */
interface SecurpassEnrolmentView : PresenterHolder<SecurPassBlockedContract> {

    fun showLoading()

    fun showDetail(dialogPreset: DialogPreset)

    /**
     * The origin type is passed on unchanged to start enrolment.
     */
    fun startEnrolment(enrolmentOriginType: EnrolmentOriginType)

    fun onBack()
}
