package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Emitter

/**
 * Error handling of a client whose failed calls are logged under [loggingPrefix]: an error
 * response fails the call with its code and body.
 */
class ResponseLogger<R : Any>(private val loggingPrefix: String) : ApiCallback<R> {
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response, emitter: Emitter<R>) {
        val body = response.body?.string().orEmpty()
        Timber.e("$loggingPrefix response ${response.code}: $body")
        onFailure(call, BAPIException(response.code, body), emitter)
    }

    override fun onFailure(call: Call, exception: Exception, emitter: Emitter<R>) {
        Timber.e(exception, "$loggingPrefix error for request: ${call.request().method} ${call.request().url}")
        emitter.onError(exception)
    }
}
