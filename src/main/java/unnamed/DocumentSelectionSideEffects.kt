package unnamed

import fr.lantabex.pulsar.docupload.ui.documentselection.DocumentPick

/** What the document selection screen is asked to do once. */
sealed interface DocumentSelectionSideEffects : DownloadEvent

/** Picks refused for their size or for a too small image. */
data class DocumentPickErrors(
    val sizeErrors: List<DocumentPick>,
    val resolutionErrors: List<DocumentPick>
) : DocumentSelectionSideEffects

/** Opens the system file picker for [mimeType], limited to [mimeTypeList]. */
data class PickDocumentRequest(
    val mimeType: String,
    val mimeTypeList: List<String>
) : DocumentSelectionSideEffects

/** Opens the preview of the documents on [selectedDocument]. */
data class PreVisualizeDocumentState(
    val documents: List<ImageDocument>,
    val selectedDocument: ImageDocument
) : DocumentSelectionSideEffects
