/*
 * One simulation list entry; all five fields must be given.
 */
package unnamed

data class SimulationItemEntry(
    val picto: Int,
    val simulationLabel: String,
    val detail: String,
    val productType: String,
    val propositionId: String,
) : SimulationListEntry
