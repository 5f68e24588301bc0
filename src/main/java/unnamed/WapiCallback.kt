/*
 * Callback that ends OkHttp calls on an Rx emitter: failures are logged and emitted as errors, and
 * onResponse also routes into onFailure with a WapiServiceError built from the body.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdkblue.datasource.wapi.WapiServiceError
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.Emitter

class WapiCallback<R : Any>(
  private val objectMapper: ObjectMapper,
) : ApiCallback<R> {
  
  override fun onFailure(call: Call, exception: Exception, emitter: Emitter<R>) {
    Timber.e(exception, "Error for request: ${call.request().method} ${call.request().url}")
    emitter.onError(exception)
  }
  
  override fun onResponse(call: Call, response: Response, emitter: Emitter<R>) {
    // The body is read once into a string, empty when absent, and reused for the log and the
    // parse.
    val responseBodyString = response.body?.string().orEmpty()
    Timber.e("Response Body: $responseBodyString")
    // Only a body that passes isJson is parsed into ErrorInfo; a Jackson parse error would throw
    // before onFailure runs.
    val error = if (response.isJson()) {
      WapiServiceError(objectMapper.readValue(responseBodyString, ErrorInfo::class.java))
    } else {
      WapiServiceError()
    }
    onFailure(call, error, emitter)
  }
  
}
