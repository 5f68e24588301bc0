package unnamed

/**
 * Carries only the mandate id, so equality compares that id alone.
 */
data class GoToCompanyMandateDetail(
    val companyMandateId: String
) : DownloadEvent
