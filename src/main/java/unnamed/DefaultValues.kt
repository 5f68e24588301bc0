package unnamed

/**
 * Single shared DownloadEvent, visible only inside this module.
 */
internal object DefaultValues : DownloadEvent
