package unnamed

/**
 * Only passes the flag on to ProcedureStep and adds no state of its own.
 */
internal class SignatureStep(forceForward: Boolean) : ProcedureStep(forceForward)
