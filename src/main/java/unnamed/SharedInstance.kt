package unnamed

/**
 * Single instance; every reference sees the same DownloadEvent object.
 */
object SharedInstance : DownloadEvent
