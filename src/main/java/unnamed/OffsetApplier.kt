/*
 * Forwards every tree edit to a wrapped Applier and shifts indices by offset only at root level.
 * For example, with offset 3 at depth 0, insertTopDown(2, n) reaches the wrapped applier as index
 * 5. After one down, the same call passes 2.
 */
package unnamed

/**
 * 包装另一个 Applier，在根层级（尚未 down 时）为索引加上固定偏移量
 */
class OffsetApplier<N>(private val applier: Applier<N>, private val offset: Int) : Applier<N> {
    /**
     * Counts down calls not yet matched by up; zero means root level, where offset applies.
     */
    private var depth = 0

    override val current: N
        get() = applier.current

    /**
     * from and to get the same shift, and count is left unchanged.
     */
    override fun move(from: Int, to: Int, count: Int) {
        val realOffset = if (depth == 0) offset else 0
        applier.move(from + realOffset, to + realOffset, count)
    }

    override fun clear() {
        androidx.compose.runtime.e.x(
            "Clear is not valid on OffsetApplier"
        )
    }

    override fun down(node: N) {
        depth++
        applier.down(node)
    }

    override fun up() {
        if (depth <= 0) androidx.compose.runtime.e.x("OffsetApplier up called with no corresponding down")
        depth--
        applier.up()
    }

    override fun remove(index: Int, count: Int) =
        applier.remove(index + (if (depth == 0) offset else 0), count)

    override fun insertTopDown(index: Int, instance: N) =
        applier.insertTopDown(index + (if (depth == 0) offset else 0), instance)

    override fun insertBottomUp(index: Int, instance: N) =
        applier.insertBottomUp(index + (if (depth == 0) offset else 0), instance)
}
