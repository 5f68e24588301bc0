package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Message and cause are both optional and default to null.
 */
class GenericAuthenticationException(message: String? = null, cause: Throwable? = null) : AuthenticationException(message, cause)
