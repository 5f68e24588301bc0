package unnamed

/**
 * Iterates a Node2 trie through TrieIterator, preallocating eight KeyIterator slots.
 */
internal class EightSlotNode<K, V>(node: Node2<K, V>) :
    TrieIterator<K, V, K>(node, Array(8) { KeyIterator() })
