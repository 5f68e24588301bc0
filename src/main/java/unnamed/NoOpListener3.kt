/*
 * Implements Listener with an onStop that does nothing, for callers that must pass a listener.
 */
package unnamed

class NoOpListener3 : Listener {
    public override fun onStop() {}
}
