package unnamed

/**
 * The verify card screen before its mode is known.
 */
object VerifyCardInitialState : ContentState
