package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType

/**
 * View contract of the SecurPass settings screen, driven by its SecurPassSettingsPresenterContract presenter.
 */
interface EnrolmentPresenter : PresenterHolder<SecurPassSettingsPresenterContract> {
	val isBiometryAvailable: Boolean
	/** A biometric key is stored: asks before deactivating biometry. */
	fun setEnabled(isBiometryHardwareAvailable: Boolean)
	/** No biometry enrolled on the device: offers the system security settings. */
	fun setVisibility(isBiometryHardwareAvailable: Boolean, keyGuardSecure: Boolean)
	fun showProgress()
	fun hideProgress()
	fun showItems(items: List<SecurPassSettingsEntry>, isStatusInError: Boolean)
	fun showRetry()
	fun setEnrolmentOrigin(origin: EnrolmentOriginType)
	fun navigateBack()
	fun showInfo()
	fun showSuccess()
	override fun dismiss()
	fun onCancel()
}
