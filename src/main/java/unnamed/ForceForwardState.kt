package unnamed

/**
 * Only passes the flag on to ForwardNavigationOption and adds no state of its own.
 */
internal class ForceForwardState(forceForward: Boolean) : ForwardNavigationOption(forceForward)
