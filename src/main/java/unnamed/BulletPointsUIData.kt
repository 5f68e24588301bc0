/*
 * Holds a description, an optional detail and a showNumbers flag that defaults to true.
 */
package unnamed

data class BulletPointsUIData(
    val description: String,
    val detail: String? = null,
    val showNumbers: Boolean = true
)
