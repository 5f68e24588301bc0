package unnamed

/**
 * Adds no members beyond those of ProcedureStep.
 */
internal class FraudStep : ProcedureStep()
