package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The SMS one-time code entered is wrong.
 */
class SecurPassErrorOTPSMSException : SecurPassException("Wrong SMS code")
