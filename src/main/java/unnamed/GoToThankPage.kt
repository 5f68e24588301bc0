/*
 * Download event for the thank page, carrying a text resource id that defaults to the second
 * mention.
 */
package unnamed

data class GoToThankPage(
    val mentionTwoText: Int = R.string.thank_page_mention_two
) : DownloadEvent
