package unnamed

/**
 * Nothing to show: the enrolment went on without a card to verify.
 */
object DefaultState : ContentState
