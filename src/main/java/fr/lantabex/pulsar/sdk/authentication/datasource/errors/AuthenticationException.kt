package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Sealed, so a when over its subclasses can be exhaustive.
 */
sealed class AuthenticationException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
