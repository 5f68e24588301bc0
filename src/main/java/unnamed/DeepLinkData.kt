/*
 * Holds a deep link string with its ordered name-value parameter pairs.
 */
package unnamed

data class DeepLinkData(
    val deeplink: String,
    val parameters: List<Pair<String, String>>
)
