package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The control token to sign is not in the expected form.
 */
class SecurPassMalformedControlTokenException : SecurPassException("Malformed control token")
