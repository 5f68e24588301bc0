package unnamed

/**
 * Lengths of the periods the history screens offer; months is how far back each one reaches.
 */
object PeriodOptions {
    enum class Period(val months: Long) {
        LONG(13)
    }
}
