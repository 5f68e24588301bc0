package unnamed

/**
 * Returns the coordinates of the layout this node belongs to.
 */
internal fun PointerInputHandler.requireLayoutCoordinates(): LayoutCoordinates =
    requireCoordinator(NodeKindBits.of(16))

/**
 * Kind bit 16, used above, is the bit calculateNodeKind sets for PointerInputHandler.
 */
internal fun PointerInputHandler.isNodeAttached(): Boolean =
    node.P()
