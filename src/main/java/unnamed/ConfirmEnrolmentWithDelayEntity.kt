package unnamed

/**
 * An enrolment that the server activates later, with the activation date as shown to the user.
 */
data class ConfirmEnrolmentWithDelayEntity(val activationDate: String)

fun SecurPassActivationSchedule.toConfirmationDelay(): ConfirmEnrolmentWithDelayEntity =
    ConfirmEnrolmentWithDelayEntity(activationDate.formatDayFullMonthWithHour())
