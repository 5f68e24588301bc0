/*
 * Runs block via the owner's snapshotObserver, wrapping this node in a new NodeObserverWrapper
 * when M() returns null.
 */
package unnamed

internal fun <T> T.observeSnapshotChanges(block: () -> Unit) where T : androidx.compose.ui.d.c, T : ObservableNode {
    val observer = M() ?: NodeObserverWrapper(wrapped = this)
        .also { Y(it) }
    requireOwner().snapshotObserver
        .h(observer, NodeObserverWrapper.onChangeAction, block)
}
