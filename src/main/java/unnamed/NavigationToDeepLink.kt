/*
 * Event carrying a deep link, its title and a headerMobile flag.
 */
package unnamed

data class NavigationToDeepLink(
        val link: String,
        val title: String,
        val headerMobile: Boolean
) : DownloadEvent
