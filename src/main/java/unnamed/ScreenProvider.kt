package unnamed

/**
 * Implementers expose a read-only screen; it may be computed or stored.
 */
interface ScreenProvider {
    val screen: lm1
}
