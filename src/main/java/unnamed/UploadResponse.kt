package unnamed

/** A prepared document OCR request: its identifier and one upload link per file. */
data class UploadResponse(
    val identifier: DocumentOcrRequestIdentifier?,
    val links: List<String>
)
