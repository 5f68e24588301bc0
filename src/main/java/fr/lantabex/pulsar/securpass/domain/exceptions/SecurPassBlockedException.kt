package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * No PIN attempt is left: the SecurPass is blocked.
 */
class SecurPassBlockedException(cause: Throwable? = null) : SecurPassException("SecurPass blocked", cause)
