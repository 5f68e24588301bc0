/*
 * Event carrying upload data together with its images, typed as a DownloadEvent.
 */
package unnamed

data class TransmitDocument(
        val data: DocUploadData,
        val documents: List<ImageDocument>,
) : DownloadEvent
