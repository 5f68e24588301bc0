/*
 * A sealed root whose subclasses each supply two Int values and a MobilityHelpSource.
 */
package unnamed

sealed class AbstractItemSpec {
    abstract val title: Int
    abstract val picto: Int
    abstract val source: MobilityHelpSource
}
