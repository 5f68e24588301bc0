package unnamed

/**
 * A [ConstraintController] that inverts the constraint.
 */
class InvertedConstraintController(tracker: ConstraintTracker) : ConstraintController<Boolean>(tracker) {

    override fun isConstraintMet(workSpec: WorkSpec) = workSpec.constraints.isMet()

    /**
     * Returns the negation of the tracked value, inverting the base controller's result.
     */
    override fun checkValue(value: Boolean) = !value
}
