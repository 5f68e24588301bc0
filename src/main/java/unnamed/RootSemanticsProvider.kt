package unnamed

import androidx.compose.ui.node.i
import androidx.compose.ui.semantics.b
import androidx.compose.ui.semantics.c

/**
 * Builds a semantics node for the root node.
 */
internal class RootSemanticsProvider(private val rootNode: i) {

    fun getRootSemanticsNode(): b {
        // The !! throws NullPointerException when the call returns null for rootNode.
        val rootSemanticsNode = c.i(rootNode)!!
        return b(rootSemanticsNode, false)
    }
}
