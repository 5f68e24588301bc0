/*
 * Immutable value grouping a category's title, legal notice text and insurance items.
 */
package unnamed

data class InsuranceAndAssistanceCategoryEntity(
    val title: String,
    val legalNotice: String,
    val items: List<InsuranceCategoryItem>
)
