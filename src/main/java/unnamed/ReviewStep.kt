package unnamed

/**
 * Declares no members; everything comes from ProcedureStep.
 */
class ReviewStep : ProcedureStep()
