package unnamed

import java.io.File

/**
 * Display and user-action methods for the funding attachments screen.
 */
interface FundingView : PresenterHolder<ScreenView> {

    fun showAttachments(attachments: List<Attachment>)

    fun onCameraClick()

    fun dismiss()

    fun showError()

    fun showFile(file: File)

    fun showLoading()

    fun hideLoading()

    fun onRetry()

    fun onBack()
}
