package unnamed

/**
 * A one-time effect a view model sends to its screen (open a file, go to a screen...).
 */
interface DownloadEvent
