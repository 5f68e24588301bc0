/*
 * Creates one StateStore per holder and exposes it as a read-only reference.
 */
package unnamed

class StateHolder {
    val store = StateStore()
}
