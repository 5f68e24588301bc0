package unnamed

/**
 * Before the account is loaded: nothing to show yet.
 */
object EmptyLabelEditionState : AccountLabelState
