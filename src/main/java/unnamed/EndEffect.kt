package unnamed

/**
 * The preview is closed; the pictures left are handed back to the screen that opened it.
 */
data class EndEffect(val images: List<ImageDocument>) : DownloadEvent
