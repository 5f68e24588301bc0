package unnamed

class MapEntryIterator2<K, V>(private val parentIterator: NodeIterator<K, V>) :
    ArrayBackedIterator<K, V, Map.Entry<K, V>>() {

    override fun next(): Map.Entry<K, V> {
        Assertions.check(this.isReady())
        // Keys and values are stored side by side, so each entry advances the position by two.
        this.setPosition(this.position() + 2)
        // The position has already moved, so the key and value sit two and one slots behind it.
        return IteratorEntry<K, V>(
            this.parentIterator,
            this.entries()[this.position() - 2],
            this.entries()[this.position() - 1]
        )
    }
}
