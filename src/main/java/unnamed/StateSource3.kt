package unnamed

/**
 * A period stepper row: an optional header, the amount and footer lines, and whether the user may
 * step to an earlier or a later period.
 */
interface StateSource3 {
    val header: Message?
    val amount: Message
    val footer: Message
    val canStepBackward: Boolean
    val canStepForward: Boolean
}
