package unnamed

/**
 * A row of the insurance simulations list: a section title or a simulation.
 */
sealed interface SimulationListEntry
