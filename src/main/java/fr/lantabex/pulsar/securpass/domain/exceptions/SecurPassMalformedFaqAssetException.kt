package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The FAQ asset holds no topic.
 */
class SecurPassMalformedFaqAssetException : SecurPassException("Malformed FAQ asset")
