/*
 * A contract for a flow type: subclasses report whether the flow is enabled and list its steps.
 */
package unnamed

abstract class FlowProcessor<in F> {
    abstract fun getSteps(flow: F): Array<FlowStep<Unit>>

    abstract fun isEnabled(flow: F): Boolean
}
