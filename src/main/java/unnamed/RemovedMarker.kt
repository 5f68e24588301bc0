package unnamed

/**
 * Keeps the node reference. toString prints it as Removed[ref].
 */
private class RemovedMarker(@JvmField val ref: LinkedNode) {
    override fun toString(): String = "Removed[$ref]"
}
