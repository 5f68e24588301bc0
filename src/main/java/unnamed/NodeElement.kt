package unnamed

import androidx.compose.ui.Modifier

/**
 * Subclasses pair create and update over one node type N; update may return a replacement node.
 */
abstract class NodeElement<N : Modifier.Node> : Modifier.Element {
    /**
     * Creates the node for this element.
     */
    abstract fun create(): N

    /**
     * Updates [node] from this element and returns the node to use.
     */
    abstract fun update(node: N): N

    /**
     * Returns true unless overridden.
     */
    open fun shouldInvalidate(): Boolean = true
}
