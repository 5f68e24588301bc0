package unnamed

/**
 * Plain class: two events with the same press are never equal.
 */
class PressEvent(val press: LongValue) : Interaction
