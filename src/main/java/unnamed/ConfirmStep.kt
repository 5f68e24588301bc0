package unnamed

/**
 * Step showing the result of a blocking with automatic replacement of the card.
 */
class ConfirmStep(forceForward: Boolean) : ProcedureStep(forceForward)
