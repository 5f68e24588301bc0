package unnamed

/**
 * Returns the semantics configuration of this node, merged with the one of its nearest semantics
 * ancestor unless this node clears its semantics.
 */
fun NavigationHost.findTouchTargetParent(): SemanticsConfig {
    // Null when there is no matching ancestor or it is not a NavigationHost, which ends the
    // recursion.
    val parent = LayoutNodes.findNearestAncestor(this, NodeKind.create(8)) as? NavigationHost

    return if (parent != null && !navigator.isClearingSemantics()) {
        // Merges into the result of copy(), not into navigator itself.
        val config = navigator.copy()
        // The parent's result already includes everything merged from its own ancestors.
        config.merge(parent.findTouchTargetParent())
        config
    } else {
        navigator
    }
}

/**
 * Checks whether or not this semantic entities has the minimum touch target semantics.
 *
 * @return whether or not this semantic entities has the minimum touch target semantics.
 */
fun NavigationHost.useMinimumTouchTarget(): Boolean =
    navigator.getValueOrNull(SemanticsKeys.minimumTouchTarget) != null

fun NavigationHost.requestRemeasure() {
    LayoutNodes.requireLayoutNode(this).requestRemeasure()
}

val NavigationHost.touchTargetBounds: Rect
    get() = if (!node.isAttached) {
        // A detached node reports empty bounds.
        Rect.zero()
    } else if (!useMinimumTouchTarget()) {
        LayoutNodes.findNearestCoordinator(this, NodeKind.create(8)).boundsInRoot()
    } else {
        // Nodes with minimum touch target semantics report their touch bounds instead of their
        // layout bounds.
        LayoutNodes.findNearestCoordinator(this, NodeKind.create(8)).touchBoundsInRoot()
    }
