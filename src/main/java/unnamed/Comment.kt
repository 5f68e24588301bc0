/*
 * Pairs an id with a text, and either may be null.
 */
package unnamed

data class Comment(
    val id : Int?,
    val text :String?
)
