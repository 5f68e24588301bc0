package unnamed

/**
 * The state of a screen before anything is loaded.
 */
object InitialState : UiResult
