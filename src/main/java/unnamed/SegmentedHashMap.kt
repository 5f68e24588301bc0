/*
 * Wraps a builder and hands the base class an array of eight iterators.
 */
package unnamed

class SegmentedHashMap<K : Any, V : Any>(
        builder: PersistentHashMapBuilder<K, V>
) : AbstractBucketMap<K, V, K>(
        builder,
        Array(8) { KeyIterator() },
) {

}
