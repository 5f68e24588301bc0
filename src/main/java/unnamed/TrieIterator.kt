/*
 * Walks a trie depth-first with one array-backed iterator per level. pathIndex marks the level
 * yielding keys. After each next, advance looks for a key at that level, then in child nodes via
 * findNext. An exhausted level moves its parent to the next node and is cleared. hasNextFlag turns
 * false once nothing remains.
 */
package unnamed

internal abstract class TrieIterator<K, V, T>(
    node: Node2<K, V>,
    private val path: Array<ArrayBackedIterator<K, V, T>>,
) : Iterator<T> {
    private var pathIndex = 0
    private var hasNextFlag = true

    init {
        // Each entry takes two buffer slots, hence entryCount * 2. advance then positions on the
        // first key, which may be deep in the trie.
        path[0].reset(node.buffer(), node.entryCount() * 2)
        pathIndex = 0
        advance()
    }

    private fun checkNext() {
        if (hasNext()) return
        throw NoSuchElementException()
    }

    override fun hasNext(): Boolean =
        hasNextFlag

    protected fun currentKey(): K {
        checkNext()
        return path[pathIndex].currentKey()
    }

    override fun next(): T {
        checkNext()
        val result = this.path[pathIndex].next()
        advance()
        return result
    }

    private fun advance() {
        if (path[pathIndex].hasNextKey())
            return
        for (i in pathIndex downTo 0) {
            var j = findNext(i)
            if (j == -1 && path[i].hasNextNode()) {
                path[i].moveToNextNode()
                j = findNext(i)
            }
            if (j != -1) {
                pathIndex = j
                return
            }
            if (i > 0)
                path[i - 1].moveToNextNode()
            // Clearing the spent level makes it report no keys or nodes until a parent descends
            // into it again.
            path[i].reset(Node2.Companion.emptyNode().buffer(), 0)
        }
        hasNextFlag = false
    }

    private fun findNext(index: Int): Int {
        if (path[index].hasNextKey()) {
            return index
        }
        if (path[index].hasNextNode()) {
            val child = path[index].currentNode()
            // At index 6 the whole child buffer is read, not entryCount * 2. path then needs at
            // least 8 levels.
            if (index == 6) {
                path[index + 1].reset(child.buffer(), child.buffer().size)
            } else {
                path[index + 1].reset(child.buffer(), child.entryCount() * 2)
            }
            return findNext(index + 1)
        }
        return -1
    }

    protected fun setPathIndex(pathIndex: Int) {
        this.pathIndex = pathIndex
    }

    protected fun getPath(): Array<ArrayBackedIterator<K, V, T>> =
        path
}
