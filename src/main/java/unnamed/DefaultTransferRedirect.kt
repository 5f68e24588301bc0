package unnamed

/**
 * Singleton DownloadEvent that overrides no members in this file.
 */
object DefaultTransferRedirect : DownloadEvent
