package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The SMS one-time code can no longer be used: the credentials are blocked.
 */
class SecurPassBlockedSMSException : SecurPassException("SMS code blocked")
