package unnamed

/**
 * Text fields are nullable; the insurance flag and product category are always set.
 */
data class SimulationEntity(
    val simulationPropositionId: String?,
    val simulationLabel: String?,
    val simulationScenarioLabel: String?,
    val simulationDateCreation: String?,
    val isSimulationInsurance: Boolean,
    val pegaTypeEnum: ProductCategory,
)
