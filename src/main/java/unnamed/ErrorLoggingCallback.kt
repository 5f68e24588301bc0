/*
 * Turns any response it receives into a failure. It logs the response body, then passes a
 * BAPIException with the HTTP status code to onFailure. onFailure logs the request method and URL
 * and signals the error on the emitter.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Emitter

class ErrorLoggingCallback<R : Any> : ApiCallback<R> {
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response, emitter: Emitter<R>) {
        Timber.e("Response body: ${response.body?.string().orEmpty()}")
        onFailure(call, BAPIException(response.code, "An error occurred on Meniga"), emitter)
    }

    override fun onFailure(call: Call, exception: Exception, emitter: Emitter<R>) {
        Timber.e(exception, "Error for request: ${call.request().method} ${call.request().url}")
        emitter.onError(exception)
    }
}
