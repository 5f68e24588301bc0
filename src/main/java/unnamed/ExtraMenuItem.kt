/*
 * A menu entry: two texts, a picto, a navigation key, and an optional tag and parameters, which
 * default to none.
 */
package unnamed

data class ExtraMenuItem(
    val title: String,
    val subtitle: String,
    val picto: Int,
    val navigationKey: NavigationKey,
    val tagKey: String? = null,
    val navigationParameters: Map<String, Any> = emptyMap()
)
