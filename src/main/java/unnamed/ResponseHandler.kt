/*
 * Turns an OkHttp callback into RxJava emitter signals: a 2xx JSON or JavaScript response is
 * parsed by the subclass's parseBody and emitted as one item followed by completion, while
 * transport failures, other 2xx bodies and error statuses reach onError as exceptions. A 302 or
 * 303 goes through the overridable handleRedirect. The FACTORY companion builds a handler from a
 * lambda that parses the body string.
 */
package unnamed

import io.reactivex.rxjava3.core.Emitter
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIErrors
import fr.lantabex.pulsar.comm.errors.GatewayException
import fr.lantabex.pulsar.comm.errors.HTMLErrorPageException
import fr.lantabex.pulsar.comm.errors.HttpException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationServerException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.IcgException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

abstract class ResponseHandler<R : Any>(
        val emitter: Emitter<R>,
        val objectMapper: ObjectMapper
) : Callback {

    /**
     * Parses body to another type.
     */
    @Throws(IcgException::class, IOException::class)
    abstract fun parseBody(response: Response): R

    /**
     * The body is read once, with an empty string when absent, so the same text feeds both the
     * JSON tree and any HttpException.
     */
    private fun buildException(response: Response): Exception {
        val errorBody = response.body?.string().orEmpty()

        return if (response.isJson()) {
            val treeNode = objectMapper.readTree(errorBody)
            when {
                // Keys are tested in this order, so a body holding both "errors" and "code"
                // becomes a BAPIException.
                treeNode.has("errors") -> {
                    val bapiErrors = objectMapper.treeToValue(treeNode, BAPIErrors::class.java)
                    BAPIException(response, bapiErrors)
                }
                treeNode.has("code") -> {
                    val error = objectMapper.treeToValue(treeNode, GatewayError::class.java)
                    GatewayException(error)
                }
                treeNode.has("error") -> {
                    val errorResponse = objectMapper.treeToValue(treeNode, OAuthErrorResponse::class.java)
                    AuthenticationServerException(errorResponse)
                }
                else -> HttpException(response.request.url.toString(), response.code, errorBody)
            }
        } else HttpException(response.request.url.toString(), response.code, errorBody)
    }

    /**
     * An override that skips onError leaves the subscriber without a terminal event.
     */
    open fun reportError(exception: Exception) {
        Timber.e(exception, "Error response")
        emitter.onError(exception)
    }

    @Throws(IcgException::class, IOException::class)
    open fun handleRedirect(response: Response) {
        emitParsed(response)
    }

    @Throws(IcgException::class, IOException::class)
    open fun emitParsed(response: Response) {
        emitter.onNext(parseBody(response))
        emitter.onComplete()
    }

    override fun onFailure(call: Call, e: IOException) {
        reportError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val code = response.code
            when {
                code in 200..299 -> when {
                    // A 2xx body that is neither JSON nor JavaScript, such as an HTML page, is
                    // reported as an error instead of parsed.
                    !response.isJson() && !response.isJavascript() -> reportError(buildHtmlError(response))
                    else -> emitParsed(response)
                }
                // Other 3xx codes, such as 301, fall through to buildException.
                code == 302 || code == 303 -> handleRedirect(response)
                else -> reportError(buildException(response))
            }
        } catch (e: Exception) {
            // Parse failures from emitParsed or buildException land here, so the emitter still
            // receives onError.
            reportError(e)
        } finally {
            // Runs on every branch, including after reportError, so the response body is always
            // released.
            response.body?.close()
        }
    }

    private fun buildHtmlError(response: Response): HTMLErrorPageException {
        return HTMLErrorPageException(response)
    }

    companion object FACTORY {
        inline fun <Result : Any> create(emitter: Emitter<Result>,
                                   mapper: ObjectMapper,
                                   crossinline parse: (String) -> Result): ResponseHandler<Result> {

            return object : ResponseHandler<Result>(emitter, mapper) {
                @Throws(IOException::class)
                override fun parseBody(response: Response): Result {
                    // A missing body throws IllegalStateException, which the catch in onResponse
                    // turns into onError.
                    val body = response.body?.string()
                            ?: error("Incorrect response format")

                    return parse(body)
                }
            }
        }
    }
}
