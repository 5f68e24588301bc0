/*
 * Sealed root, so a when over its subclasses can be exhaustive.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

sealed class IcgResponse
