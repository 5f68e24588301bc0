/*
 * Turns an HTML error page response into an exception holding two headers, the body and the
 * request URL.
 */
package fr.lantabex.pulsar.comm.errors

import java.io.IOException

import okhttp3.Response

data class HTMLErrorPageException(private val server: String,
								  private val pageError: String,
								  private val body: String,
								  private val url: String) : Exception() {

	/**
	 * Missing headers or body become empty strings; reading the body may throw IOException.
	 */
	@Throws(IOException::class)
	constructor(response: Response) :
			this(
					response.header("Server").orEmpty(),
					response.header("Page_Erreur").orEmpty(),
					response.body?.string().orEmpty(),
					response.request.url.toString()
			)
}
