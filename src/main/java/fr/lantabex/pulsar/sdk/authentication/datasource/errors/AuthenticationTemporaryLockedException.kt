package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Overrides message as non-null while also passing it to the superclass.
 */
class AuthenticationTemporaryLockedException(override val message: String) :
    AuthenticationException(message)
