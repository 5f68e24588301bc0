/*
 * Upload validation result with all fields optional; only requestId can change after construction.
 */
package unnamed

data class ValidateUploadInfo(
    val estimatedRadTime: Int? = null,
    val estimatedLadTime: Int? = null,
    val statusCode: String? = null,
    val refusalReasonLabel: String? = null,
    var requestId: DocumentOcrRequestIdentifier? = null,
)
