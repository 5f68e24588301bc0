package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * showSummary takes the user parameters together with the media list to display.
 */
interface TransferAttachmentView : PresenterHolder<MediaPickerView> {
    fun showError(error: MobilePhone)
    fun showSuccess()
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showRetry()
    fun showSummary(objectX: UserParameters, transferList: List<DocumentReference>)
    fun close()
    fun showTransferDetails()
    fun showConfirmation()
    fun finish()
    fun showMainScreen()
    fun showDialog()
}
