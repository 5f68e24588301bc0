/*
 * Sets a reference's right-to-right anchor after applyVerticalReset clears the right anchors and
 * the direction's matching end or start pair. The reset runs first since it clears rightToRight
 * too.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object RightToRight : Function3<ConstraintReference, Any, TextDirection2, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any, layoutDirection: TextDirection2): ConstraintReference {
        ConstraintHelper.applyVerticalReset(reference, layoutDirection)
        return reference.rightToRight(other)
    }
}
