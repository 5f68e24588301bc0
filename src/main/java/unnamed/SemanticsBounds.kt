package unnamed

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Pairs a semantics node with its adjusted bounds. Both are fixed at construction.
 */
class SemanticsBounds(
    private val semanticsNode: SemanticsNode,
    private val adjustedBounds: Rect,
) {

    /** Adjusted bounding rect of the node. */
    fun getAdjustedBounds(): Rect {
        return adjustedBounds
    }

    /** Semantics node these bounds belong to. */
    fun getSemanticsNode(): SemanticsNode {
        return semanticsNode
    }
}
