/*
 * Event carrying a title and a deep link string, typed as a DownloadEvent.
 */
package unnamed

data class NavigateToProductWithDeeplinkFromSearch(
    val title: String,
    val deepLink: String
) : DownloadEvent
