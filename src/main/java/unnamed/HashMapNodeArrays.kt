package unnamed

/** Array helpers for trie nodes that store key/value pairs followed by child nodes. */
object HashMapNodeArrays {
    /** Inserts an entry at [keyIndex], shifting all following elements by two */
    public fun <K, V> insertEntryAt(
        nodes: Array<Any?>,
        keyIndex: Int,
        key: K,
        value: V
    ): Array<Any?> {
        // The result is two slots longer. Elements before keyIndex keep their place and the rest
        // move right by two.
        val newNodes = arrayOfNulls<Any>(nodes.size + 2)
        nodes.copyInto(newNodes, 0, startIndex = 0, endIndex = keyIndex)
        nodes.copyInto(
            newNodes, destinationOffset = keyIndex + 2,
            startIndex = keyIndex, endIndex = nodes.size
        )

        newNodes[keyIndex] = key
        newNodes[keyIndex + 1] = value

        return newNodes
    }

    /** Removes the entry at [keyIndex], shifting all following elements back by two */
    public fun removeEntryAt(nodes: Array<Any?>, keyIndex: Int): Array<Any?> {
        // keyIndex must point at a key whose value sits at keyIndex + 1; both are dropped.
        val newNodes = arrayOfNulls<Any>(nodes.size - 2)
        nodes.copyInto(newNodes, 0, startIndex = 0, endIndex = keyIndex)
        nodes.copyInto(
            newNodes, destinationOffset = keyIndex,
            startIndex = keyIndex + 2, endIndex = nodes.size
        )

        return newNodes
    }

    /** Removes the node at [nodeIndex], shifting all following elements back by one */
    public fun removeNodeAt(nodes: Array<Any?>, nodeIndex: Int): Array<Any?> {
        val newNodes = arrayOfNulls<Any>(nodes.size - 1)
        nodes.copyInto(newNodes, 0, startIndex = 0, endIndex = nodeIndex)
        nodes.copyInto(
            newNodes, destinationOffset = nodeIndex,
            startIndex = nodeIndex + 1, endIndex = nodes.size
        )

        return newNodes
    }

    /** Removes the entry at [keyIndex] and places [newNode] at [nodeIndex] - 2 of the new array */
    public fun replaceEntryWithNodeAt(
        nodes: Array<Any?>,
        keyIndex: Int,
        nodeIndex: Int,
        newNode: Node2<*, *>
    ): Array<Any?> {
        // Two entry slots go and one node slot comes, so the size drops by one. E.g.
        // [k0,v0,k1,v1,n0,n1] with keyIndex 0 and nodeIndex 4 gives [k1,v1,new,n0,n1].
        val newSize = nodes.size - 2 + 1
        val newNodes = arrayOfNulls<Any>(newSize)
        nodes.copyInto(newNodes, 0, startIndex = 0, endIndex = keyIndex)
        nodes.copyInto(
            newNodes, destinationOffset = keyIndex,
            startIndex = keyIndex + 2, endIndex = nodeIndex
        )

        // nodeIndex counts positions in the old array, so subtracting two accounts for the removed
        // pair.
        newNodes[nodeIndex - 2] = newNode

        nodes.copyInto(
            newNodes, destinationOffset = nodeIndex - 2 + 1,
            startIndex = nodeIndex, endIndex = nodes.size
        )

        return newNodes
    }

    /** Inserts an entry at [keyIndex] and drops the node at [nodeIndex], shifting the elements in between */
    public fun <K, V> insertEntryShiftingNodes(
        nodes: Array<Any?>,
        nodeIndex: Int,
        keyIndex: Int,
        key: K,
        value: V
    ): Array<Any?> {
        // The node at nodeIndex is overwritten and the array grows by one. Run the tail move
        // first: the later copy overwrites nodeIndex + 1, which must already be saved.
        val newNodes = nodes.copyOf(nodes.size + 1)
        newNodes.copyInto(
            newNodes, destinationOffset = nodeIndex + 2,
            startIndex = nodeIndex + 1, endIndex = nodes.size
        )
        newNodes.copyInto(
            newNodes, destinationOffset = keyIndex + 2,
            startIndex = keyIndex, endIndex = nodeIndex
        )

        newNodes[keyIndex] = key
        newNodes[keyIndex + 1] = value

        return newNodes
    }

    /**
     * Takes the five bits of index starting at bit shift, giving 0..31. E.g. index 0x2A3 with
     * shift 5 gives 21.
     */
    fun indexAtLevel(index: Int, shift: Int) = (index shr shift) and 0x1F // 11111b
}
