/*
 * Immutable simulation proposition record with nullable texts and a product category.
 */
package unnamed

data class SimulationEntity(
    val propositionId: String?,
    val label: String?,
    val scenarioLabel: String?,
    val dateCreation: String?,
    val isInsurance: Boolean,
    val pegaType: ProductCategory,
)
