/*
 * An exception that carries the URL to redirect to after unauthorized access.
 */
package fr.lantabex.pulsar.sdkblue.datasource.auth

class RedirectionException(val redirectUrl: String) : Exception("Unauthorized access. Redirect to $redirectUrl")
