/*
 * Holds the AppDynamics keys and collector URL, plus a default set of regex URL patterns for
 * excludedUrls.
 */
package unnamed

data class AppDynamicsConfig(
    val appDynamicsV4Key: String,
    val appDynamicsV5Key: String,
    val appDynamicsCollectorURL: String,
    val excludedUrls: Set<String> = setOf(
        ".+eum.+",
        ".+tiqcdn.com/.+",
        ".+asnapieu.com/.+",
        ".+googleapis.com/.+",
        ".+tealiumiq.com/.+"
    )
)
