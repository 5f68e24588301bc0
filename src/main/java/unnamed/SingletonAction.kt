package unnamed

/**
 * Single shared instance with no state; every use is the same event.
 */
object SingletonAction : DownloadEvent
