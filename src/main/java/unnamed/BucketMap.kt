/*
 * Binds AbstractBucketMap's third type parameter to V and supplies eight empty ValueBucket
 * buckets.
 */
package unnamed

class BucketMap<K: Any, V: Any>(builder: MapBuilder<K, V>):
        AbstractBucketMap<K, V, V>(builder, buckets = Array(8) { ValueBucket<K, V>() }) {
}
