package unnamed

/**
 * Event requesting navigation to a deep link.
 */
data class NavigateToDeepLink(val deepLinkParam: String? = null) : DownloadEvent
