/*
 * View contract bound to its presenter via PresenterHolder: display calls for attachments, files,
 * loading and errors, plus user-action callbacks.
 */
package unnamed

import java.io.File

interface AggregationConfigurationView : PresenterHolder<AggregationConfigurationPresenterContract> {

    fun showAttachments(attachments: List<BankConnectionState>)

    fun onCameraClick()

    fun showLoader()

    override fun showError()

    fun showFile(file: File)

    fun showLoading()

    fun hideLoading()

    fun onRetry()

    fun onBack()
}
