package unnamed

/**
 * Both defaults come from top-level values, so a no-argument instance uses them.
 */
data class MakeAppointment(
    val title: Int = headerRes,
    val picto: Int = headRes
)
