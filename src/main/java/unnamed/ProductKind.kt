package unnamed

/**
 * Allows to differentiate the different kinds of products
 */
enum class ProductKind {
    /**
     * An exhaustive when over this enum needs both branches.
     */
    SUBSCRIPTION, SIMULATIONS
}
