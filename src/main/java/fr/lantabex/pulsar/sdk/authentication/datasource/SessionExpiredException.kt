/*
 * Exception signalling an expired session, with optional message and cause.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

class SessionExpiredException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
