package unnamed

/**
 * Both defaults are the make-appointment text and picto, so a no-argument instance uses them.
 */
data class MakeAppointment(
    val title: Int = ReportBugStrings.makeAppointment,
    val picto: Int = PictoIds.makeAppointment
)
