package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The PIN entered is not the current one; [remainingAttempts] tries are left before the SecurPass
 * is blocked.
 */
class WrongCurrentPinException(
        val remainingAttempts: Int,
        cause: Throwable? = null
) : SecurPassException("Wrong current PIN", cause)
