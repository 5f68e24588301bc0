package unnamed

/**
 * A state a screen renders as a whole.
 */
interface ViewState
