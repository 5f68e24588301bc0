package unnamed

/**
 * Marks a cached resource key that ResourceRegistry.removeMatchingEvents drops.
 */
interface RemovableEvent
