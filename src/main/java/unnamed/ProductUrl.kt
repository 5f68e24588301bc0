/*
 * DownloadEvent carrying one url, with value equality from the data class.
 */
package unnamed

data class ProductUrl(val url: String) : DownloadEvent {
    override fun toString(): String = "AllProducts(url=$url)"
}
