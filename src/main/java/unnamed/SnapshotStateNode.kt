/*
 * Abstract state record stamped with the id of the snapshot current at its creation, with an
 * optional parent; subclasses supply copying and new records.
 */
package unnamed

import androidx.compose.runtime.snapshots.currentSnapshot

abstract class SnapshotStateNode {
    var snapshotId = currentSnapshot().id
    var parent: SnapshotStateNode? = null
    abstract fun assign(destination: SnapshotStateNode)
    abstract fun createRecord(): SnapshotStateNode
}
