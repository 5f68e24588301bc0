package unnamed

/**
 * One entry of a numbered list: its text, an optional second line, and whether its number shows.
 */
data class BulletPointsUiData(
    val description: String,
    val detail: String? = null,
    val showNumbers: Boolean = true,
)
