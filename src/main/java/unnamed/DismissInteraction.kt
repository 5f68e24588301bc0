package unnamed

/**
 * Carries no state. InteractionMapper matches it by type alone.
 */
class DismissInteraction : wa4
