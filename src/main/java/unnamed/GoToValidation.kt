package unnamed

/**
 * Opens the validation of the company mandate with this id.
 */
data class GoToValidation(val id: String) : DownloadEvent
