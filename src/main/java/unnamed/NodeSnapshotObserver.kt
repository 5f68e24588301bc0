/*
 * Watches the snapshot state read while measuring, laying out or placing layout nodes. When that
 * state changes, it asks the node to remeasure, relayout or realign. Each observe method uses the
 * lookahead request when the caller allows it and the node has a lookahead parent, otherwise the
 * plain one. Every request lambda first checks isValid, so nodes that are no longer valid are
 * skipped.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.LayoutNode

internal class NodeSnapshotObserver(onChangedExecutor: (Function0<Unit>) -> Unit) {
    /**
     * Change notifications run through onChangedExecutor rather than being called directly.
     */
    private val snapshotObserver = SnapshotStateObserver(onChangedExecutor)
    /**
     * Kept as fields so the same lambda instance is passed on each observe call for a given kind
     * of request.
     */
    private val lookaheadRealignObserver: (LayoutNode) -> Unit = { layoutNode ->
        if (layoutNode.isValid) {
            layoutNode.requestLookaheadRealign()
        }
    }
    private val realignObserver: (LayoutNode) -> Unit = { layoutNode ->
        if (layoutNode.isValid) {
            layoutNode.requestRealign()
        }
    }

    private val remeasureObserver: (LayoutNode) -> Unit = { layoutNode ->
        if (layoutNode.isValid) {
            layoutNode.requestRemeasure()
        }
    }
    private val lookaheadRemeasureObserver: (LayoutNode) -> Unit = { layoutNode ->
        if (layoutNode.isValid) {
            layoutNode.requestLookaheadRemeasure()
        }
    }
    private val lookaheadRelayoutObserver: (LayoutNode) -> Unit = { layoutNode ->
        if (layoutNode.isValid) {
            layoutNode.requestLookaheadRelayout()
        }
    }

    /** Measurement observer  */
    fun observeMeasure(
        node: LayoutNode,
        affectsLookahead: Boolean = true,
        block: () -> Unit
    ) {
        // A node with no lookahead parent always gets the plain request, even when
        // affectsLookahead is true.
        if (affectsLookahead && node.parentLookaheadMeasurable != null) {
            observe(node, lookaheadRemeasureObserver, block)
        } else {
            observe(node, remeasureObserver, block)
        }
    }

    /** Layout observer  */
    fun observeLayout(
        node: LayoutNode,
        affectsLookahead: Boolean = true,
        block: () -> Unit
    ) {
        if (affectsLookahead && node.parentLookaheadMeasurable != null) {
            observe(node, lookaheadRelayoutObserver, block)
        } else {
            // Without lookahead, a layout change falls back to a remeasure request, because no
            // plain relayout observer exists here.
            observe(node, remeasureObserver, block)
        }
    }

    /** Realignment observer  */
    fun observeRealign(
        node: LayoutNode,
        affectsLookahead: Boolean = true,
        block: () -> Unit
    ) {
        if (affectsLookahead && node.parentLookaheadMeasurable != null) {
            observe(node, lookaheadRealignObserver, block)
        } else {
            observe(node, realignObserver, block)
        }
    }

    fun <T : ObservedTarget> observe(
        target: T,
        onChanged: (T) -> Unit,
        block: () -> Unit
    ) {
        // target is the scope key; onChanged receives it when any state read inside block changes.
        snapshotObserver.observeReads(target, onChanged, block)
    }

    fun stopObserving() {
        snapshotObserver.s()
    }

    fun flush() {
        snapshotObserver.t()
        snapshotObserver.k()
    }

    fun clearDetachedNodes() {
        snapshotObserver.l { target ->
            // Clears observations whose target is no longer valid.
            !(target as ObservedTarget).isValid
        }
    }
}
