package unnamed

import androidx.annotation.StringRes

/**
 * One step of a comment synchronisation: the message to show and where the sync stands.
 */
data class DownloadStatusEvent(@StringRes val messageRes: Int, val syncState: SyncState) : DownloadEvent
