/*
 * Holds a list of insurance category groups and nothing else.
 */
package unnamed

data class InsuranceAndAssistanceEntity(
    val insurances: List<InsuranceCategoryGroup>
)
