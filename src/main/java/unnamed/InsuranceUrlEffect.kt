package unnamed

/** Asks the decarbonize screen to open the car insurance page at [url]. */
data class InsuranceUrlEffect(val url: String) : DownloadEvent
