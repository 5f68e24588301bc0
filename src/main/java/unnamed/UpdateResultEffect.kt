package unnamed

/**
 * Effect to notify the result of data update.
 *
 * @param hasSucceeded true if update succeeds, false otherwise
 */
data class UpdateResultEffect(val hasSucceeded : Boolean) : DownloadEvent
