package unnamed

/**
 * This iterator iterates over all entries of a trie node and returns the values of the entries.
 */
class HashTrieNode<K, V>(node: Node2<K, V>) :
    TrieIterator<K, V, V>(node, Array<NodeIterator<K, V, V>>(8) { NodeValuesIterator<K, V>() })
