package unnamed

/**
 * A ProcedureStep with no overrides and no state of its own.
 */
public class BlockedStep : ProcedureStep()
