/*
 * Mutable builder over a persistent hash trie: each edit replaces node with the result of a node
 * operation that is handed this builder, which exposes its ownership token, a valueResult slot and
 * setCount, the last also bumping modCount. build reuses the source map while the root is
 * unchanged; otherwise it swaps in a fresh ownership token and wraps the node in a new map.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class MapBuilder <K, V> internal constructor(
  map: ObservableMap<K, V>,
) : PersistentMap.Builder<K, V>,
  AbstractEntryMap<K, V>() {
  private var ownership = OwnershipToken()
  private var source = map
  private var node = source.rootNode()
  private var count = source.size

  override fun clear() {
    this.node = Node2.empty<K, V>()
    setCount(0)
  }

  override fun build(): ObservableMap<K, V> {
    val newMap = when {
      this.node === source.rootNode() -> source
      else -> {
        this.ownership = OwnershipToken()
        ObservableMap(this.node, size)
      }
    }
    this.source = newMap

    return newMap
  }

  /**
   * put and remove clear this to null, run the node call, and return whatever it holds afterward.
   */
  internal var valueResult: V? = null
  internal var modCount: Int = 0

  internal fun setCount(value: Int) {
    this.count = value
    modCount += 1
  }

  internal fun getOwnershipToken(): OwnershipToken = this.ownership

  internal fun getCurrentNode(): Node2<K, V> = this.node

  override fun put(key: K, value: V): V? {
    valueResult = null
    node = node.insert(key.hashCode(), key, value, 0, this)

    return valueResult
  }

  override fun putAll(from: Map<out K, V>) {
    // Persistent maps are merged node by node; any other map is added entry by entry.
    val m = from as? ObservableMap<*, *>
      ?: (from as? MapBuilder<*, *>)?.build()

    if (m != null) {
      val payload = CounterRef()
      val oldSize = this.size
      this.node = this.node.insertAll(m.rootNode() as Node2<K, V>, 0, payload, this)
      // payload.count is subtracted as the overlap; e.g. 3 entries here, 2 incoming, 1 shared
      // gives 2 + 3 - 1 = 4.
      val newSize = m.size + oldSize - payload.count
      if (oldSize != newSize) setCount(newSize)
    } else {
      super.putAll(from)
    }
  }

  override fun remove(key: K): V? {
    valueResult = null
    this.node = this.node.remove(key.hashCode(), key, 0, this) ?: Node2.empty<K, V>()

    return valueResult
  }

  override fun remove(key: K, value: V): Boolean {
    val oldSize = size
    this.node = this.node.removeEntry(key.hashCode(), key, value, 0, this)
      ?: Node2.empty<K, V>()

    // True only when removeEntry changed the size.
    return oldSize != size
  }

  override fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>> =
    MapBuilderEntries(this)

  override fun createKeySet(): MutableSet<K> = MapBuilderKeys(this)
  override fun createSize(): Int = count
  override fun createValues(): MutableCollection<V> = MapBuilderValues(this)
  override fun containsKey(key: K): Boolean = node.containsKey(key.hashCode(), key, 0)
  override operator fun get(key: K): V? = node.get(key.hashCode(), key, 0)
}
