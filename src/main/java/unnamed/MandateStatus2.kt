package unnamed

/**
 * A company mandate's status as the server sends it: its code (see MandateStatus) and its label.
 */
data class MandateStatus2(
    val code: String,
    val label: String,
)
