/*
 * Anchors a reference's top to another target's top after clearing its top-to-bottom and baseline
 * anchors. Bottom anchors stay in place.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object TopToTop : Function2<ConstraintReference, Any, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any): ConstraintReference {
        reference.topToBottom(null)
        reference.baselineToBaseline(null)
        return reference.topToTop(other)
    }
}
