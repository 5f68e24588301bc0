package unnamed

/**
 * Step asking the user to confirm the blocking of the card.
 */
class IntroStep : ProcedureStep()
