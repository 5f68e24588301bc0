/*
 * Download event with a deep link; its private title still counts in equals.
 */
package unnamed

data class NavigateToProductWithDeeplink(private val title: String, val deepLink: String) : DownloadEvent
