package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType

/**
 * Presenter contract for the enrolment screen, typed by EnrolmentState.
 */
interface EnrolmentPresenter : PresenterHolder<EnrolmentState> {
	fun setEnabled(isEnabled: Boolean)
	/**
	 * Whole-UI and entity-name visibility are set independently.
	 */
	fun setVisibility(showUi: Boolean, showEntityName: Boolean)
	fun showProgress()
	fun hideProgress()
	fun showItems(items: List<TitledItem>, isFullSize: Boolean)
	fun showRetry()
	fun setEnrolmentOrigin(origin: EnrolmentOriginType)
	fun navigateBack()
	fun showInfo()
	fun showSuccess()
	override fun dismiss()
	fun onCancel()
}
