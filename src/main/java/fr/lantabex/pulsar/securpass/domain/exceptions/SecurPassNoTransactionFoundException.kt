/*
 * Singleton error with neither message nor cause, so every throw shares one instance.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

object SecurPassNoTransactionFoundException: SecurPassException()
