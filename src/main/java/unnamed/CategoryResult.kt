/*
 * Holds one Category together with a list of child Category values.
 */
package unnamed

data class CategoryResult(
    val currentTransactionCategory: Category,
    val childrenCategories: List<Category>
)
