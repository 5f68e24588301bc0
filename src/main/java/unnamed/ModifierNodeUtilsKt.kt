/*
 * Runs side effects for a node when it is attached, detached or reset, and computes kind bitmasks
 * from the interfaces a node or element implements. dispatchNode tests kind bits against node.L()
 * and, when the node also implements the matching interface, triggers invalidation, refresh or
 * focus notifications. Detach takes its own path for layout, focus-target, traversal and
 * focus-aware nodes. calculateNodeKind and calculateElementKind OR together one NodeKindBits value
 * per matched interface and always include NodeKindBits.of(1).
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetModifierNode

internal fun dispatchOnAttach(node: androidx.compose.ui.d.c) {
    dispatchNode(node, 1)
}

internal fun dispatchOnDetach(node: androidx.compose.ui.d.c) {
    dispatchNode(node, 2)
}

internal fun dispatchOnReset(node: androidx.compose.ui.d.c) {
    dispatchNode(node, 0)
}

// nodeKind is 1 on attach, 2 on detach and 0 on reset.
private fun dispatchNode(node: androidx.compose.ui.d.c, nodeKind: Int) {
    // check throws IllegalStateException when node.P() is false, so none of the kind-specific work
    // below runs in that case.
    check(node.P())
    // Each block needs both the bit in node.L() and the matching interface, so a node whose bits
    // and types disagree is skipped for that kind.
    if ((NodeKindBits.of(2) and node.L()) != 0) {
        if (node is IntrinsicMeasurePolicy) {
            LayoutInvalidator.invalidate(node)
            // Remeasure is requested only on detach (2). Attach and reset stop after the
            // invalidation.
            if (nodeKind == 2) {
                node.requireCoordinator(NodeKindBits.of(2)).requestRemeasure()
            }
        }
    }
    if ((NodeKindBits.of(256) and node.L()) != 0) {
        if (node is EventHandler2) {
            node.requireLayoutNode().notifyEventHandlers()
        }
    }
    if ((NodeKindBits.of(4) and node.L()) != 0) {
        if (node is PointerInputNode) {
            refreshNode(node)
        }
    }
    if ((NodeKindBits.of(8) and node.L()) != 0) {
        if (node is NavigationHost) {
            refreshNavigationHost(node)
        }
    }
    if ((NodeKindBits.of(64) and node.L()) != 0) {
        if (node is ParentDataModifier) {
            dispatchAttach(node)
        }
    }
    if ((NodeKindBits.of(1024) and node.L()) != 0) {
        if (node is FocusTargetModifierNode) {
            // On detach the node's own S() is called. Attach and reset instead report the target
            // to the owner's focusOwner.
            if (nodeKind == 2) {
                node.S()
            } else {
                node.requireOwner()
                    .focusOwner
                    .focusTargetChanged(node)
            }
        }
    }
    if ((NodeKindBits.of(2048) and node.L()) != 0) {
        if (node is FocusTraversalNode) {
            // Whatever the phase, nothing is sent unless hasFocusedChildren returns true.
            if (node.hasFocusedChildren()) {
                if (nodeKind == 2) {
                    // On detach, the focus-target nodes found below are each reported through
                    // dispatchFocusTargets, in place of one traversal notification.
                    node.dispatchFocusTargets()
                } else {
                    node.requireOwner()
                        .focusOwner
                        .focusTraversalChanged(node)
                }
            }
        }
    }
    if ((NodeKindBits.of(4096) and node.L()) != 0) {
        if (node is FocusAwareNode) {
            // Focus-aware nodes are reported on attach and reset only.
            if (nodeKind != 2) {
                node.requireOwner()
                    .focusOwner
                    .focusAwareChanged(node)
            }
        }
    }
}

/**
 * FocusStateCollector is one shared instance, so it is reset before traversal to drop whatever an
 * earlier call gathered.
 */
private fun FocusTraversalNode.hasFocusedChildren(): Boolean {
    val focusStateVisitor = FocusStateCollector
    focusStateVisitor.reset()
    traverseFocusState(focusStateVisitor)
    return focusStateVisitor.result()
}

/**
 * Performs a depth-first search on an explicit stack and notifies the owner once for each matching
 * node it finds.
 */
private fun FocusTraversalNode.dispatchFocusTargets() {
    val mask = NodeKindBits.of(1024)
    check(node.P())

    val stack = ObjectList<androidx.compose.ui.d.c>(arrayOfNulls<androidx.compose.ui.d.c>(16), 0)
    val child: androidx.compose.ui.d.c? = node.I()
    if (child == null) {
        stack.addChildren(node)
    } else {
        stack.add(child)
    }

    while (stack.isNotEmpty()) {
        var node: androidx.compose.ui.d.c? = stack.removeAt(stack.size - 1)
        // If node.H() has no bit of the mask, the search descends by pushing the node's children.
        // Otherwise it walks the I() chain from this node.
        if ((node.H() and mask) == 0) {
            stack.addChildren(node)
        } else {
            // Only the first node on the chain whose L() carries the mask is considered, and the
            // walk stops there even if that node is not a FocusTargetModifierNode.
            while (node != null) {
                if ((node.L() and mask) != 0) {
                    if (node is FocusTargetModifierNode) {
                        requireOwner().focusOwner.focusTargetChanged(node)
                    }
                    break
                }
                node = node.I()
            }
        }
    }
}

/**
 * For example, a node implementing only PointerInputNode and FocusAwareNode yields
 * NodeKindBits.of(1) or of(4) or of(4096), the same values dispatchNode tests against node.L().
 */
internal fun calculateNodeKind(node: androidx.compose.ui.d.c): Int =
    NodeKindBits.of(1) or
        (if (node is IntrinsicMeasurePolicy) NodeKindBits.of(2) else 0) or
        (if (node is PointerInputNode) NodeKindBits.of(4) else 0) or
        (if (node is NavigationHost) NodeKindBits.of(8) else 0) or
        (if (node is PointerInputHandler) NodeKindBits.of(16) else 0) or
        (
            if (node is LocalConsumerNode) {
                NodeKindBits.of(32)
            } else {
                0
            }
            ) or
        (if (node is ParentDataModifier) NodeKindBits.of(64) else 0) or
        (if (node is GlobalPositionAwareNode) NodeKindBits.of(128) else 0) or
        (if (node is EventHandler2) NodeKindBits.of(256) else 0) or
        (if (node is TickAwareNode) NodeKindBits.of(512) else 0) or
        (
            if (node is FocusTargetModifierNode) {
                NodeKindBits.of(1024)
            } else {
                0
            }
            ) or
        (if (node is FocusTraversalNode) NodeKindBits.of(2048) else 0) or
        (if (node is FocusAwareNode) NodeKindBits.of(4096) else 0) or
        (if (node is KeyEventListener) NodeKindBits.of(8192) else 0) or
        (if (node is EventHandler) NodeKindBits.of(16384) else 0)

/**
 * Some bits accept several interfaces. PointerEventListener or KeyedValue sets 32, and any of
 * PointerEventConsumer, SizeListener or CoordinatesTracker sets 128.
 */
internal fun calculateElementKind(element: androidx.compose.ui.d.b): Int =
    NodeKindBits.of(1) or
        (if (element is IntrinsicLayoutModifier) NodeKindBits.of(2) else 0) or
        (if (element is TickListener) NodeKindBits.of(512) else 0) or
        (
            if (element is PointerModifierListener) {
                NodeKindBits.of(4)
            } else {
                0
            }
            ) or
        (if (element is SemanticsNode) NodeKindBits.of(8) else 0) or
        (
            if (element is FocusRequesterHolder) {
                NodeKindBits.of(16)
            } else {
                0
            }
            ) or
        (
            if (element is PointerEventListener || element is KeyedValue) {
                NodeKindBits.of(32)
            } else {
                0
            }
            ) or
        (
            if (element is InputChangeObserver) {
                NodeKindBits.of(4096)
            } else {
                0
            }
            ) or
        (
            if (element is FocusPropertiesNode) {
                NodeKindBits.of(2048)
            } else {
                0
            }
            ) or
        (if (element is ScrollListener) NodeKindBits.of(256) else 0) or
        (
            if (element is LayoutAwareNode) {
                NodeKindBits.of(64)
            } else {
                0
            }
            ) or
        (
            if (element is PointerEventConsumer || element is SizeListener || element is CoordinatesTracker) {
                NodeKindBits.of(128)
            } else {
                0
            }
            )

/**
 * For example, an element that is a SizeListener gets bit 128 from calculateElementKind, so this
 * returns true for its set.
 */
internal fun includeSelfInTraversal(kindSet: Int): Boolean = (kindSet and NodeKindBits.of(128)) != 0
