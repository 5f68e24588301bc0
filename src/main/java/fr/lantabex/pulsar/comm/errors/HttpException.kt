/*
 * Exception for a failed HTTP call; a null response shows as "null" in the message.
 */
package fr.lantabex.pulsar.comm.errors

class HttpException(
		private val url: String,
		private val httpStatus: Int,
		private val response: String?) : Exception() {

	override val message: String
		get() = "Http error for $url\nCode $httpStatus\n$response"

	fun getHttpStatus(): Int = httpStatus
}
