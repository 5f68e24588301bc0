package unnamed

/**
 * The benefits or insurances of the cards whose codes are listed, grouped by category.
 */
data class InsuranceCategoryGroup(
    val codes: List<String>,
    val categories: List<InsuranceAndAssistanceCategoryEntity>
)
