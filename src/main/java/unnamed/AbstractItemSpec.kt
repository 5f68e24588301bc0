package unnamed

/**
 * Sealed, so every subtype must be declared in this package and module.
 */
sealed class AbstractItemSpec {
    abstract val order: Int
    abstract val weight: Int
    abstract val template: MobilityHelpSource
}
