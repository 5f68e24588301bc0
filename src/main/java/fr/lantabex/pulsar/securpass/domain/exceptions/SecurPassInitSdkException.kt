/*
 * Signals a failed SDK initialisation, putting the URL in the message and keeping the cause.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

class SecurPassInitSdkException(cause: Throwable?, url: String) :
        SecurPassException("Init Idemia SDK Error on $url", cause)
