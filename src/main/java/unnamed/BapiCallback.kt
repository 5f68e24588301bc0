/*
 * Turns every OkHttp outcome into an error on the Rx emitter. onFailure logs the request method
 * and URL, then forwards the exception. onResponse reads the body and always routes a
 * BAPIException through onFailure.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIErrors
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber

class BapiCallback<R : Any>(private val objectMapper: ObjectMapper) : ApiCallback<R> {

    override fun onFailure(call: Call, exception: Exception, emitter: Emitter<R>) {
        Timber.e(exception, "Error for request: ${call.request().method} ${call.request().url}")
        emitter.onError(exception)
    }

    override fun onResponse(call: Call, response: Response, emitter: Emitter<R>) {
        val responseBody = response.body?.string() ?: ""
        Timber.e("Response body: $responseBody")
        // JSON bodies are parsed into BAPIErrors. Any other body keeps its raw text with the
        // status code, and a missing body is read as empty text.
        if (response.isJson()) {
            val errors = objectMapper.readValue(responseBody, BAPIErrors::class.java)
            onFailure(call, BAPIException(response, errors), emitter)
        } else {
            onFailure(call, BAPIException(response.code, responseBody), emitter)
        }
    }
}
