/*
 * Anchors a reference's bottom to another target's bottom after clearing its bottom-to-top and
 * baseline anchors. Top anchors are left in place.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object BottomToBottom : Function2<ConstraintReference, Any, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any): ConstraintReference {
        reference.bottomToTop(null)
        reference.baselineToBaseline(null)
        return reference.bottomToBottom(other)
    }
}
