/*
 * Exception signalling a cached entry past its validity; the message defaults to null.
 */
package fr.lantabex.pulsar.sdk.datasource.cache

class CachedExpiredException(message: String? = null) : Exception(message)
