package unnamed

/**
 * Adds no members of its own to ProcedureStep.
 */
internal class ChoiceStep : ProcedureStep()
