/*
 * A callback that ends every request with an error. Transport failures are logged with the
 * request's method and URL and then passed to the emitter. Every response, whatever its status, is
 * turned into an exception and sent down that same failure path.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.HabilitationException
import fr.lantabex.pulsar.sdkblue.datasource.BlueServiceError
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Emitter

/**
 * Turns every response it receives into an error emitted on the emitter.
 */
class ResponseCallbackAdapter<R : Any>(
    private val objectMapper: ObjectMapper
) : ApiCallback<R> {

    private fun parseError(responseBody: String): Exception {
        val errorList = objectMapper.readValue(responseBody, ErrorList::class.java)
        // Only a list with exactly one error can become a HabilitationException. Zero entries, or
        // two or more, give a BlueServiceError that carries the whole list.
        return if (errorList.errors.size != 1) {
            BlueServiceError(errorList)
        } else {
            val e = errorList.errors[0]
            // A single error with any other code still becomes a BlueServiceError.
            if (e.code == "NoSubscription") {
                HabilitationException(e.code, e.message)
            } else {
                BlueServiceError(errorList)
            }
        }
    }

    override fun onFailure(call: Call, exception: Exception, emitter: Emitter<R>) {
        Timber.e(
            exception,
            "Error for request: ${call.request().method} ${call.request().url}",
        )
        emitter.onError(exception)
    }

    override fun onResponse(call: Call, response: Response, emitter: Emitter<R>) {
        val responseBody = response.body?.string() ?: ""

        Timber.e("Response Body: $responseBody")

        // A response that is not JSON gives a BlueServiceError with no error list.
        val exception = if (response.isJson()) {
            parseError(responseBody)
        } else {
            BlueServiceError()
        }

        // Going through onFailure means response errors are logged with the request line, just
        // like transport failures.
        onFailure(call, exception, emitter)
    }
}
