package unnamed

/** The state of a segment of a list. */
sealed interface SegmentState {
    /** A segment whose content of type [T] is ready to be bound. */
    class Prepared<T>(val content: T) : SegmentState
}
