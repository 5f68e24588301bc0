package fr.lantabex.pulsar.securpass.datasource.error

/**
 * The SMS code entered during a SecurPass operation was refused.
 */
class SecurPassWrongSmsException : Exception()
