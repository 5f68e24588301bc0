/*
 * Turns an OkHttp response into emissions on an Rx emitter. Bodies of 2xx responses are parsed
 * into the resource type, emitted and completed. A 403 body becomes an API, gateway or HTTP
 * exception. A 502 or 503 becomes an HTML error page exception. Other statuses, and anything
 * thrown while handling, go to the error handler. The body is closed after every response.
 */
package unnamed

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.error.AuthorizationStepUpException
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIErrors
import fr.lantabex.pulsar.comm.errors.GatewayException
import fr.lantabex.pulsar.comm.errors.HTMLErrorPageException
import fr.lantabex.pulsar.comm.errors.HttpException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection.HTTP_ACCEPTED
import java.net.HttpURLConnection.HTTP_BAD_GATEWAY
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_PARTIAL
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import io.reactivex.rxjava3.core.Emitter

class ResponseCallback2<R : RestStatusAware>(
        private val emitter: Emitter<R>,
        private val resourceType: TypeReference<R>?,
        private val objectMapper: ObjectMapper,
        private val errorHandler: ApiCallback<R>
) : Callback {
    @Throws(IOException::class)
    private fun handleSuccess(response: Response) {
        val result = response.body?.string() ?: ""
        Timber.d(result)
        // With a null resource type nothing is emitted and the emitter only completes.
        if (resourceType != null) {
            val code = response.code
            val restStatus = when (code) {
                HTTP_OK -> ResponseStatus.COMPLETE
                HTTP_ACCEPTED -> ResponseStatus.ACCEPTED
                HTTP_NO_CONTENT -> ResponseStatus.EMPTY
                HTTP_PARTIAL -> ResponseStatus.PARTIAL
                else -> ResponseStatus.UNKNOWN
            }
            // Example: a 204 maps to EMPTY, so a normal resource type emits nothing and only
            // completes. A 200 parses the body and tags it COMPLETE.
            if (restStatus != ResponseStatus.EMPTY && resourceType.type != EmptyResource::class.java) {
                val value: R = objectMapper.readValue(result, resourceType)
                value.restStatus = restStatus
                emitter.onNext(value)
            } else if (resourceType.type == EmptyResource::class.java) {
                // EmptyResource types emit the singleton for any 2xx status, skipping parsing.
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(EmptyResource as R)
            }
        }
        emitter.onComplete()
    }

    @Throws(IOException::class)
    private fun handleForbidden(call: Call, response: Response) {
        val bodyStr = response.body?.string() ?: ""
        val jsonBody = objectMapper.readTree(bodyStr)
        // An "errors" field marks an API error and a "code" field marks a gateway error. Otherwise
        // a plain HttpException carries the URL, the status and the raw body.
        val exception = if (jsonBody.has("errors")) {
            buildApiException(jsonBody, response)
        } else if (jsonBody.has("code")) {
            val gatewayErr = objectMapper.treeToValue(jsonBody, GatewayError::class.java)
            GatewayException(gatewayErr)
        } else {
            val url = call.request().url.toString()
            HttpException(url, response.code, bodyStr)
        }
        errorHandler.onFailure(call, exception, emitter)
    }

    @Throws(JsonProcessingException::class)
    private fun buildApiException(jsonBody: JsonNode, response: Response): Exception {
        val exception = objectMapper.treeToValue(jsonBody, BAPIErrors::class.java)
        val error = exception?.errors?.firstOrNull()
        // Only the first error is checked. An insufficient-auth error needs the X-StepUp-Token
        // header, and without it error() throws IllegalStateException, which onResponse passes to
        // the error handler.
        return if (error?.code == ExceptionCodeEnum.INSUFFICIENT_AUTH_LEVEL.code) {
            AuthorizationStepUpException(
                    error,
                    response.header("X-StepUp-Token") ?: error("No authentication token")
            )
        } else {
            // All parsed errors are passed on together with the HTTP status code.
            BAPIException(response.code, exception?.errors)
        }
    }

    @Throws(IOException::class)
    private fun handleHtmlError(call: Call, response: Response) {
        errorHandler.onFailure(call, HTMLErrorPageException(response), emitter)
    }

    /**
     * Network-level failures go straight to the error handler with the emitter.
     */
    override fun onFailure(call: Call, e: IOException) {
        errorHandler.onFailure(call, e, emitter)
    }

    override fun onResponse(call: Call, response: Response) {
        Timber.d("Response ${response.code} received for ${call.request().url}")
        try {
            when {
                // HTTP_MULT_CHOICE is 300 and until excludes it, so this covers 200 through 299.
                response.code in HTTP_OK until HTTP_MULT_CHOICE -> handleSuccess(response)
                response.code == HTTP_FORBIDDEN -> handleForbidden(call, response)
                response.code == HTTP_BAD_GATEWAY ||
                        response.code == HTTP_UNAVAILABLE -> handleHtmlError(call, response)
                else -> errorHandler.onResponse(call, response, emitter)
            }
        } catch (e: Exception) {
            // JSON parse failures and exceptions thrown by the handlers above end here, so the
            // emitter learns of them through the error handler.
            errorHandler.onFailure(call, e, emitter)
        } finally {
            // Closing in finally frees the body even when handling threw.
            response.body?.close()
            Timber.d("Response processed for ${call.request().url}")
        }
    }
}
