package unnamed

/**
 * Data class to store application versions.
 */
data class AppVersion(
    val major: Int?,
    val minor: Int?,
    val build: Int?,
    val confVersion: Int?
) {
    /**
     * Null parts print as "null", for example 1.2.null.4.
     */
    override fun toString(): String {
        return "$major.$minor.$build.$confVersion"
    }
}
