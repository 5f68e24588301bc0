/*
 * Immutable pair of neighbour references. The EmptyPlaceholder sentinel, compared by identity,
 * marks a missing side, and the with methods return copies.
 */
package unnamed

class LinkedNode(
    val previous: Any?,
    val next: Any?
) {

    constructor() : this(EmptyPlaceholder, EmptyPlaceholder)

    constructor(previous: Any?) : this(previous, EmptyPlaceholder)

    /**
     * Null counts as a real neighbour here: a node whose next is null still reports hasNext true.
     */
    fun hasNext(): Boolean = next !== EmptyPlaceholder

    fun hasPrevious(): Boolean = previous !== EmptyPlaceholder

    fun withNext(newNext: Any?): LinkedNode = LinkedNode(previous, newNext)

    fun withPrevious(newPrevious: Any?): LinkedNode = LinkedNode(newPrevious, next)
}
