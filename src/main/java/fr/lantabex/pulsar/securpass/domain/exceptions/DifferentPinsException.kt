package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The confirmation PIN differs from the PIN first entered.
 */
class DifferentPinsException : SecurPassException("Different PINs")
