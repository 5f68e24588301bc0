package unnamed

/**
 * Opens, in a web view, the product a deep link into the offers pointed at: its page, its title,
 * and whether the page shows the mobile header.
 */
data class DeepLinkNavigation(val link: String, val title: String, val headerMobile: Boolean) : DownloadEvent
