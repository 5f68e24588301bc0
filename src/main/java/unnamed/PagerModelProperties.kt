package unnamed

/**
 * @property pagerPageId the id of the pager page.
 */
data class ModelProperties(
    val pagerPageId: String?,
)
