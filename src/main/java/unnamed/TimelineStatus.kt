package unnamed

/**
 * The state of a step of a timeline.
 */
enum class TimelineStatus {
    PENDING,
    ON_GOING,
    COMPLETED,
    DONE
}
