package unnamed

object DocumentOcrPaths {

/**
 * Contains the url paths for the document ocr steps.
 */
val endpoints: Map<TextSource, String> = mapOf(
    UploadStep.PREPARE_UPLOAD to "documentOCR/v1/documentOcrRequests/prepareUpload",
    UploadStep.VALIDATE_UPLOAD to "documentOCR/v1/documentOcrRequests/%s/validateUpload",
    UploadStep.READ_DATA to "documentOCR/v1/documentOcrRequests/%s"
)
}
