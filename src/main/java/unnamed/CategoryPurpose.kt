/*
 * Immutable pairing of a code and a label, with value-based equality and copy.
 */
package unnamed

data class CategoryPurpose(
    val code: String,
    val label: String
)
