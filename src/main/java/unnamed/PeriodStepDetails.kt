package unnamed

/**
 * The period row of the coach period screens: its amount and text, and whether the period can
 * step back or forward.
 */
interface PeriodStepDetails {
    val amount: Message
    val info: Message
    val canStepBackward: Boolean
    val canStepForward: Boolean
}
