package unnamed

/**
 * Adds no behaviour of its own and only passes forceForward to the parent.
 */
internal class ForwardingDispatcher(
    forceForward: Boolean
) : ForwardNavigationOption(forceForward)
