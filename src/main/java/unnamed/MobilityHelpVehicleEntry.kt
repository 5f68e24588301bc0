/*
 * Item spec for a mobility-help vehicle entry: its title, picto and source.
 */
package unnamed

data class MobilityHelpVehicleEntry(
    override val title: Int,
    override val picto: Int,
    override val source: MobilityHelpSource
) : AbstractItemSpec()
