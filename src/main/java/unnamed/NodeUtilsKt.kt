package unnamed

/** Invalidates the layer of the coordinator of [node] when the node is attached. */
internal fun refreshNode(node: LayoutModifierNode) {
    // Detached nodes are skipped, so a coordinator is only requested once attached.
    if (node.node.isAttached()) {
        node.requireCoordinator(NodeKind.of(1)).invalidateLayer()
    }
}
