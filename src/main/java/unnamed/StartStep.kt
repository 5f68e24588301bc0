package unnamed

/**
 * First step of the card blocking procedure; going back to it closes the screen.
 */
class StartStep : ProcedureStep()
