package unnamed

/**
 * The heading row of one benefits or insurances category.
 */
data class CardInsuranceCategoryHeader(val category: InsuranceAndAssistanceCategoryEntity)
