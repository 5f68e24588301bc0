/*
 * Download event that pairs an integer message with a SyncState type.
 */
package unnamed

data class CommentEditionEffect(
    val message: Int,
    val type: SyncState,
) : DownloadEvent
