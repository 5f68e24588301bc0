/*
 * An event that carries two Int values, a title and a message.
 */
package unnamed

data class GoToShowMoreMessage(
    val title: Int,
    val message: Int
): DownloadEvent
