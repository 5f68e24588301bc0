/*
 * Answers three queries by going through the object that b2() returns, which must not be null: the
 * !! throws a NullPointerException otherwise. d shifts a given position by that object's s1()
 * offset, e returns its q1().m() map of alignment lines to values, and i asks it for one alignment
 * line.
 */
package unnamed

import androidx.compose.ui.node.a
import androidx.compose.ui.node.p
import androidx.compose.ui.layout.AlignmentLine

class AlignmentLinesNode(alignmentLinesOwner: LayoutOwner) : a(alignmentLinesOwner) {
    /**
     * Reads the X and Y from s1(), packs them again with packOffset, and adds the result to
     * position, so the incoming position is shifted by that offset.
     */
    override fun p.d(position: Long): Long {
        val lookaheadCoordinator = b2()!!
        val pos = lookaheadCoordinator.s1()

        return PackedOffset.add(
            (packOffset(
                PackedIntPair.getX(pos),
                PackedIntPair.getY(pos)
            )),
            position
        )
    }

    override fun p.e(): Map<AlignmentLine, Int> {
        val lookaheadCoordinator = b2()!!
        return lookaheadCoordinator.q1().m()
    }

    override fun p.i(alignmentLine: AlignmentLine): Int {
        val lookaheadCoordinator = b2()!!
        return lookaheadCoordinator.alignmentOf(alignmentLine)
    }
}
