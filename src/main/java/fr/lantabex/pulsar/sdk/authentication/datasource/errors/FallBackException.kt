package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Has no message or cause; only the type identifies it.
 */
class FallBackException : AuthenticationException()
