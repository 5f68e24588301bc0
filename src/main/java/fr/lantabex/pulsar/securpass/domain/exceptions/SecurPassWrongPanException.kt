/*
 * Wrong PAN error that exposes the remaining attempt count and an optional cause.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

class SecurPassWrongPanException(
        val remainingAttempts: Int,
        cause: Throwable? = null
) : SecurPassException("Wrong PAN", cause)
