/*
 * Downloads the terms PDF as soon as the presenter starts, and turns each user action into a
 * single callback on the view. The URL is rebuilt from configuration on every access, so both the
 * download and onPdfRequested use the current configured value.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconditiondetail

import unnamed.TransferPtoPConditionDetailPresenterContract
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.FileDownloader
import unnamed.TransferPtoPConditionDetailView
import unnamed.SchedulerProvider
import unnamed.TransferUrlKey
import unnamed.formatParamFromAll

class TransferPtoPConditionDetailPresenter(
    private val configuration: AppConfiguration,
    scheduler: SchedulerProvider,
    private val fileDownloader: FileDownloader
) : BasePresenter<TransferPtoPConditionDetailView>(scheduler), TransferPtoPConditionDetailPresenterContract {

    private val pdfFileName: String = "cgu.pdf"

    override fun start() {
        super.start()
        loadCguPdf()
    }

    private fun loadCguPdf() {
        view.onStart3()

        // The file is saved under the fixed name cgu.pdf with forceLoad set. On success the loader
        // is left for the view's onFileSelected to hide; on failure it is hidden here before the
        // error is shown.
        subscribeTo(
            fileDownloader.downloadFile(fileUrl = pdfUrl, filename = pdfFileName, forceLoad = true),
            onSuccess = { pdfFile ->
                view.onFileSelected(pdfFile)
            },
            onError = { throwable ->
                view.onStop3()
                view.displayGenericError(throwable)
            }
        )
    }

    override fun onConfirm() {
        view.onClose()
    }

    override fun onPdfRequested() {
        view.onNameChanged(pdfUrl)
    }

    override fun onPdfRendered() {
        view.onReset()
    }

    private val pdfUrl: String
        get() = configuration.formatParamFromAll(TransferUrlKey.TRANSFER_PAYLIB_PTOP_CGU_PDF)
}
