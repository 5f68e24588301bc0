/*
 * Function object that ties a reference's baseline to another target after clearing all four top
 * and bottom anchors, so only the baseline governs vertical placement. It returns the result of
 * that last call.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object BaselineToBaseline : Function2<ConstraintReference, Any, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any): ConstraintReference {
        reference.topToTop(null)
        reference.topToBottom(null)
        reference.bottomToTop(null)
        reference.bottomToBottom(null)
        return reference.baselineToBaseline(other)
    }
}
