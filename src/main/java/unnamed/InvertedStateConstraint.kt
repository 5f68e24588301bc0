package unnamed

class InvertedStateConstraint: rs1<Boolean> {
    public constructor(tracker: at1):super(tracker)

    /**
     * Whether this constraint applies is read from workSpec.j.i().
     */
    override fun b(workSpec: koa): Boolean {
        return workSpec.j.i()
    }

    // Constrained while the tracked state is false
    override fun c(value: Boolean): Boolean {
        return ! value
    }
}
