package unnamed

/**
 * Data item whose title, picto and source fill AbstractItemSpec's overridden properties.
 */
data class MobilityHelpCarEntry(
    override val title: Int,
    override val picto: Int,
    override val source: MobilityHelpSource
) : AbstractItemSpec()
