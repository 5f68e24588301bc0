/*
 * Exception signalling that a requested value is absent; the message defaults to null.
 */
package fr.lantabex.pulsar.sdk.datasource.cache

class ValueNotFoundException(message: String? = null) : Exception(message)
