/*
 * Applies to work whose constraints require the condition; that work is constrained while the
 * tracked Boolean is false.
 */
package unnamed

internal class NotConstraintController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun meetsCriteria(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCondition()
    }

    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
