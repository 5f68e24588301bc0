package unnamed

/**
 * Event opening the selected offers category, with the simulator deep-link parameter if any.
 */
data class NavigateToCategory(val deeplink: String? = null) : DownloadEvent
