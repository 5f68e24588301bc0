package unnamed

/**
 * A state of the account label edition screen.
 */
sealed interface AccountLabelState : UiResult
