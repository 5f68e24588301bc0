/*
 * Passes HistoryStack tree edits to the current node of type i. Top-down inserts, removals and
 * moves are forwarded, bottom-up inserts do nothing, and ending or resetting changes calls on the
 * root.
 */
package unnamed

import androidx.compose.ui.node.i

internal class ComposeNodeApplier(
    root: i
) : HistoryStack<i>(root) {

    override fun insertTopDown(index: Int, instance: i) {
        current.B0(index, instance)
    }

    override fun insertBottomUp(index: Int, instance: i) {}

    override fun remove(index: Int, count: Int) {
        current.e1(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.U0(from, to, count)
    }

    override fun onEndChanges() {
        super.onEndChanges()
        root.o0()?.v()
    }

    override fun onReset() {
        root.d1()
    }
}
