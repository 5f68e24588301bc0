/*
 * Download event that wraps one DocUploadData value.
 */
package unnamed

data class DocumentTypeEffect(val data: DocUploadData) : DownloadEvent
