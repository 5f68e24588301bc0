/*
 * Anchors a reference's bottom to another target's top after clearing its bottom-to-bottom and
 * baseline anchors. Top anchors stay untouched.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object BottomToTop : Function2<ConstraintReference, Any, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any): ConstraintReference {
        reference.bottomToBottom(null)
        reference.baselineToBaseline(null)
        return reference.bottomToTop(other)
    }
}
