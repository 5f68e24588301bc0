package unnamed

/**
 * One entry of a bulleted list (BulletPoints): its text, an optional detail below it, and whether
 * its position number is shown.
 */
data class BulletPointsUiData(
    val description: String,
    val detail: String? = null,
    val showNumbers: Boolean = true,
)
