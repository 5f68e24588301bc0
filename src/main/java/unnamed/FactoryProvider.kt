package unnamed

/**
 * Creates a new [InteractionEventBus] as an [InteractionHandler].
 */
fun createInteractionHandler(): InteractionHandler {
    // Every call returns a new instance, so callers never share state through it.
    return InteractionEventBus()
}
