/*
 * Sets a reference's left-to-right anchor after applyHorizontalReset clears the left anchors and
 * the direction's matching start or end pair, so the new anchor replaces them.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object LeftToRight : Function3<ConstraintReference, Any, TextDirection2, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any, layoutDirection: TextDirection2): ConstraintReference {
        ConstraintHelper.applyHorizontalReset(reference, layoutDirection)
        return reference.leftToRight(other)
    }
}
