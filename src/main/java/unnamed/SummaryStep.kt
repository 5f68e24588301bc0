package unnamed

/**
 * Declares no members of its own. Only its type sets it apart from ProcedureStep.
 */
class SummaryStep : ProcedureStep()
