/*
 * Wraps a gateway error as an exception carrying that error's message.
 */
package fr.lantabex.pulsar.comm.errors

import unnamed.GatewayError

class GatewayException(private val error: GatewayError) : Exception() {

	override val message: String? = error.message
}
