package unnamed

/**
 * Singleton DownloadEvent with no members of its own.
 */
object NoOpProvider : DownloadEvent
