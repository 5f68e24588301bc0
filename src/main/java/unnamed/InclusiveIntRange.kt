/*
 * Integer range whose membership, emptiness, equality, hash and text form are all computed from
 * the bounds f() and h().
 */
package unnamed

class InclusiveIntRange(start: Int, endInclusive: Int) : ja4(start, endInclusive, 1),
    lc1<Int> {
    override fun equals(other: Any?): Boolean {
        return other is InclusiveIntRange && (isEmpty() && other.isEmpty() ||
                f() == other.f() && h() == other.h())
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1 to agree with equals; otherwise f()=2, h()=5 gives
        // 31*2+5=67.
        return if (isEmpty()) -1 else 31 * f() + h()
    }

    override fun e(): Int = h()

    override fun a(): Int = f()

    override fun d(value: Int): Boolean =
        f() <= value && value <= h()

    override fun isEmpty(): Boolean = f() > h()

    override fun toString(): String = "${f()}..${h()}"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = InclusiveIntRange(1, 0)
    }

}
