package unnamed

/**
 * A state a screen's view model holds and its view renders.
 */
interface UiResult
