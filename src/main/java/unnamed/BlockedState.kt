package unnamed

/**
 * The locked dialog was acknowledged: the enrolment flow is left.
 */
object BlockedState : ContentState
