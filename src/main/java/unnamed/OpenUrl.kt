package unnamed

/**
 * Opens a request's web page (signature tunnel, documents collect): the address, and for the
 * tagging the product it concerns and the click tag.
 */
data class OpenUrl(
    val url: String,
    val productName: Message? = null,
    val tagKey: String? = null
) : DownloadEvent
