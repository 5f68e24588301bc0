package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The token digest could not be computed.
 */
class SecurPassShaException : SecurPassException("SHA digest unavailable")
