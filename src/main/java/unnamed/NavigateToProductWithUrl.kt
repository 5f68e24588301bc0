package unnamed

/**
 * Navigation to a product at the given url.
 *
 * @param title the title of the product.
 * @param url the url of the product.
 * @param header the header flag of the product.
 */
data class NavigateToProductWithUrl(
    val title: String,
    val url: String,
    val header: Boolean
) : DownloadEvent
