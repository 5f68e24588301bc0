/*
 * Sealed base for this module's errors; subclasses pass an optional message and cause through.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

sealed class SecurPassException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
