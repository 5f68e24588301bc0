/*
 * Item contract over nca whose a() defaults to false for implementers.
 */
package unnamed

interface RefreshableItem<V : hv> : nca<V> {
    override fun a(): Boolean = false
}
