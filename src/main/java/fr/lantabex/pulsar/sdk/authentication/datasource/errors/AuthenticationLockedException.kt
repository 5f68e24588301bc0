package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Has no message or cause, so callers can tell it apart only by type.
 */
class AuthenticationLockedException : AuthenticationException()
