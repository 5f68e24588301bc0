/*
 * A download event that holds the screen title and title messages for an error.
 */
package unnamed

data class GoToError(val screenTitle: Message, val title: Message) : DownloadEvent
