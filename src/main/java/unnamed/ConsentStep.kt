/*
 * Adds no behaviour; forceForward goes straight to the ProcedureStep constructor.
 */
package unnamed

internal class ConsentStep(
    forceForward: Boolean
) : ProcedureStep(forceForward)
