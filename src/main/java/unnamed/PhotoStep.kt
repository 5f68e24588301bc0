package unnamed

/**
 * Adds no members, so all behaviour comes from ProcedureStep.
 */
class PhotoStep : ProcedureStep()
