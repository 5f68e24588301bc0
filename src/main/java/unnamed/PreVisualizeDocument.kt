/*
 * A DownloadEvent carrying a list of ImageDocuments together with a separate selected
 * ImageDocument.
 */
package unnamed

data class PreVisualizeDocument(
    val documents: List<ImageDocument>,
    val selectedDocument: ImageDocument
) : DownloadEvent
