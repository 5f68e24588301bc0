package unnamed

/**
 * Singleton effect (a [DownloadEvent]) with no members of its own.
 */
object NoopProvider : DownloadEvent {
}
