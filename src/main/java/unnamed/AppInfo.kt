package unnamed

/**
 * The application's identity as the analytics tags and the waiting room read it: session length,
 * versions, environment name, user-agent format and the kind of customers the app serves.
 */
data class AppInfo(
    val sessionDuration: String?,
    val buildVersion: String?,
    val environment: String,
    val mobileVersion: String,
    val normalizeUserAgent: String,
    val userAgentFormat: String,
    val applicationType: ApplicationType,
)
