package unnamed

/**
 * One benefit or insurance of a category, as its row shows it.
 */
data class CardInsuranceCategory(val category: InsuranceCategoryItem)
