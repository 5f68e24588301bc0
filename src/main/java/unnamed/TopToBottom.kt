/*
 * Anchors a reference's top to another target's bottom after clearing its top-to-top and baseline
 * anchors. Bottom anchors stay in place.
 */
package unnamed
import androidx.constraintlayout.core.state.ConstraintReference

object TopToBottom : Function2<ConstraintReference, Any, ConstraintReference> {
    override fun invoke(reference: ConstraintReference, other: Any): ConstraintReference {
        reference.topToTop(null)
        reference.baselineToBaseline(null)
        return reference.topToBottom(other)
    }
}
