/*
 * Drives a document upload through four awaited DocumentUseCase calls in a fixed order: prepare
 * the upload, send each selected file to its link, validate the upload, then fetch the read data.
 * Each call runs in actionWithErrorHandler and starts the next step only on success, setting a
 * Loading state with a ProgressStep between stages. Private fields carry results forward: the
 * prepare response, the selected files and the validation result. Outcomes end in Idle, Cancelled,
 * Retry, Failure or Dismissed, while the public recovery methods only send a leave effect.
 */
package fr.lantabex.pulsar.docupload.ui.processresult

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import java.io.File
import timber.log.Timber
import unnamed.DocumentOcrRequestIdentifier
import unnamed.DocumentUseCase
import unnamed.ErrorRecoveryAction
import unnamed.FileUploadInfo
import unnamed.ImageDocument
import unnamed.LoadStatus
import unnamed.ModelSource
import unnamed.ProcessResultLeaveEffect
import unnamed.ProgressStep
import unnamed.ReadDataInfo
import unnamed.UploadResponse
import unnamed.ValidateUploadInfo

class ProcessResultViewModel(
    dispatcherProvider: ModelSource,
    private val useCase: DocumentUseCase,
) : BaseViewModel(
    dispatcherProvider,
    ProcessResultState.Loading(ProgressStep.BEGINNING),
) {
    companion object {}

    private var uploadResponse: UploadResponse? = null
    private var validationResult: ValidateUploadInfo? = null
    private var readDataResult: ReadDataInfo? = null
    /**
     * Set by the caller on each selection; emitInitialState compares it with 3 to choose between
     * Idle and Cancelled.
     */
    private var attemptCount: Int = 1
    /**
     * Read later by callEDE, so it must be set before callPrepareUpload starts, as
     * onDocumentsSelected does.
     */
    private var selectedFiles: List<File> = emptyList()

    private suspend fun emitInitialState() {
        // With attemptCount 2 the state becomes Idle; with 3 or more it becomes Cancelled.
        setState(
            if (attemptCount < 3) ProcessResultState.Idle
            else ProcessResultState.Cancelled
        )
    }

    private suspend fun handleNoRequestIdError() {
        setState(ProcessResultState.Retry)
        Timber.e("No Request Id")
    }

    private suspend fun handleValidateSuccess() {
        updateLoader(ProgressStep.VALIDATE_FINISHED)
        callGetReadData()
    }

    private suspend fun updateLoader(step: ProgressStep) {
        Timber.d("Update loader ${step.percentage}")
        setState(ProcessResultState.Loading(step))
    }

    private suspend fun uploadFiles(identifier: DocumentOcrRequestIdentifier) {
        // Repeats the step callPrepareUpload has just set; if uploadResponse is null no later step
        // runs and the state stays Loading.
        updateLoader(ProgressStep.PREPARE_FINISHED)
        uploadResponse?.let { uploadResponse ->
            callEDE(identifier, uploadResponse.links)
        }
    }
    fun onDocumentsSelected(selectedDocuments: List<ImageDocument>, attempts: Int) {
        attemptCount = attempts
        selectedFiles = selectedDocuments.map { it.file }
        val list = selectedDocuments.map { imgDocument ->
            FileUploadInfo(imgDocument.file.name, "")
        }
        callPrepareUpload(list)
    }

    private fun callEDE(identifier: DocumentOcrRequestIdentifier, links: List<String>) {
        actionWithErrorHandler({
            // Each file goes to the upload link given for it, in the order of the prepared list.
            links.zip(selectedFiles).forEach { (link, file) -> useCase.uploadFile(link, file).await() }
            // Reached only after every upload has been awaited; zip stops at the shorter of links
            // and selectedFiles, so surplus entries on either side are not uploaded.
            updateLoader(ProgressStep.EDE_FINISHED)
            callValidateUpload(identifier)
        }, {
            emitErrorState()
        })
    }

    private fun callGetReadData() =
        actionWithErrorHandler({
            // Uses the request id from validation; when validationResult or its requestId is null,
            // readDataResult becomes null, its status falls to the else branch and the state ends
            // as Failure.
            readDataResult = validationResult?.requestId?.run {
                useCase.getReadData(id).await()
            }
            // Status is compared with the raw value of each LoadStatus; LAD_KO sends the screen
            // back to Idle or Cancelled depending on attemptCount.
            when (readDataResult?.status) {
                LoadStatus.LAD_KO.value -> {
                    emitInitialState()
                }
                LoadStatus.OK.value -> {
                    emitCompletedState()
                }
                else -> {
                    if (!readDataResult?.refusalReason.isNullOrEmpty()) {
                        emitFailedState()
                    } else {
                        emitErrorState()
                    }
                }
            }
        }, {
            emitErrorState()
        })

    private fun callPrepareUpload(files: List<FileUploadInfo>) =
        actionWithErrorHandler({

            // Stored so uploadFiles can read its links once this block continues.
            uploadResponse = useCase.prepareUpload(files).await()
            val identifier: DocumentOcrRequestIdentifier? = uploadResponse?.identifier
            if (identifier != null) {
                updateLoader(ProgressStep.PREPARE_FINISHED)
                uploadFiles(identifier)
            } else {
                // A response without identifier sets Retry, the same state the error block sets
                // when the prepare call fails.
                handleNoRequestIdError()
            }
        }, {
            setState(ProcessResultState.Retry)
        })

    private fun callValidateUpload(identifier: DocumentOcrRequestIdentifier) =
        actionWithErrorHandler({
            validationResult =
                useCase.validateUpload(
                    DocumentOcrRequestIdentifier(identifier.entityCode, identifier.id)
                ).await()
            when {
                // Checked first, so a response without request id sets Retry even when its status
                // code matches.
                validationResult?.requestId?.id == null -> {
                    handleNoRequestIdError()
                }
                // Only this exact status string continues to the read-data step.
                validationResult?.statusCode == "code OK" -> {
                    handleValidateSuccess()
                }
                else -> {
                    if (!validationResult?.refusalReasonLabel.isNullOrEmpty()) {
                        emitFailedState()
                    } else {
                        handleValidateError()
                    }
                }
            }
        }, {
            handleValidateError()
        })

    private suspend fun emitErrorState() {
        setState(ProcessResultState.Failure)
    }

    private suspend fun emitCompletedState() {
        setState(ProcessResultState.Dismissed)
    }

    private suspend fun emitFailedState() {
        setState(ProcessResultState.Failure)
    }

    private fun handleValidateError() =
        action {
            setState(ProcessResultState.Failure)
        }

    fun onViewResumed() {  }

    /**
     * Changes no state; sends a ProcessResultLeaveEffect with its ErrorRecoveryAction for whatever
     * collects effects to act on, as do the two methods below.
     */
    fun retryUpload() = action {
        sendEffect(
            ProcessResultLeaveEffect(ErrorRecoveryAction.RETRY)
        )
    }

    fun switchToManualInput() = action {
        sendEffect(
            ProcessResultLeaveEffect(ErrorRecoveryAction.MANUAL_INPUT)
        )
    }

    fun closeUploadProcess() = action {
        sendEffect(
            ProcessResultLeaveEffect(ErrorRecoveryAction.CLOSE)
        )
    }
}
