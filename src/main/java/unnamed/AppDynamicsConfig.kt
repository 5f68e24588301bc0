package unnamed

/**
 * excludedUrls holds regular expressions; passing a custom set replaces all these defaults.
 */
data class AppDynamicsConfig(
    val appName: String,
    val key: String,
    val eumServer: String,
    val excludedUrls: Set<String> = setOf(
        ".+eum.+",
        ".+tiqcdn.com/.+",
        ".+asnapieu.com/.+",
        ".+googleapis.com/.+",
        ".+tealiumiq.com/.+"
    )
)
